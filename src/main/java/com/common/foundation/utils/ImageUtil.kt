/*
 * Compresses a photo file into a JPEG at a target path: it reads the EXIF orientation, decodes a
 * downsampled bitmap, rotates and scales it with one matrix, then writes it out. If the first
 * ARGB_8888 pass at quality 85 or more gives a file at or above the size limit, or runs out of
 * memory, the whole pipeline runs once more in RGB_565. An out-of-memory error in RGB_565 mode can
 * instead copy a small, unrotated source unchanged. The overloads fill in defaults, and
 * commonCompressPicIO runs the job on the io scheduler and reports the target path on the main
 * thread.
 */
package com.common.foundation.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

val TARGET_PICTURE_FILE_SIZE_LIMIT = (100.0 * 1024)
val TARGET_PICTURE_REPORT_FILE_SIZE_LIMIT = (5.0 * 1024 * 1024)
/**
 * Default output limit in bytes (512 KiB) for the two-argument commonCompressPic; it is compared
 * with the written file's length only after writing.
 */
val TARGET_FILE_SIZE_LIMIT = (512 * 1024).toDouble()
/**
 * copyFileIfNeed copies a source only when it is smaller than this many bytes.
 */
val DONT_NEED_COMPRESS_LIMIT = 256 * 1024
val COMPRESS_TAG = "compress"
/**
 * Used for both target sides whenever either requested side is zero or negative.
 */
val IMAGE_DEFAULT_SIZE_WIDTH = 720
val IMAGE_DEFAULT_SIZE_HEIGHT = 720
val IMAGE_MAX_SIZE = 1024
/**
 * calculateInSampleSize halves its sample size until both decoded sides are at least this large,
 * or the size reaches 1.
 */
val IMAGE_MIN_SIZE = 512
val TARGET_PICTURE_SIZE_WIDTH = 1024
val TARGET_PICTURE_SIZE_HEIGHT = 1024

/**
 * Returns the raw EXIF orientation constant, not degrees. It gives -1 on any exception and
 * ORIENTATION_NORMAL when the tag is missing.
 */
fun getPhotoOrientation(sourcePath: String): Int {
    //获取图片Exif中的方向值，读取失败时返回-1
    var orientation = -1
    try {
        val exifInterface = ExifInterface(sourcePath)
        orientation = exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
    } catch (e: Exception) {
    }
    return orientation
}

/**
 * ORIENTATION_UNDEFINED is 0 in ExifInterface, so any value other than the three rotations maps to
 * 0 degrees.
 */
fun getPhotoOrientation(orientation: Int) = when (orientation) {
    ExifInterface.ORIENTATION_ROTATE_90 -> 90
    ExifInterface.ORIENTATION_ROTATE_180 -> 180
    ExifInterface.ORIENTATION_ROTATE_270 -> 270
    else -> ExifInterface.ORIENTATION_UNDEFINED
}


/**
 * A null stream from the resolver leaves orientation null, which falls to 0. Only IOException is
 * caught, so other failures reach the caller.
 */
fun getRotation(context: Context, photoUri: Uri?): Int {
    if (photoUri == null) {
        return 0
    }

    //获取图片的旋转角度，有些系统把拍照的图片旋转了，有的没有旋转
    var rotation = 0
    try {
        val inputStream = context.contentResolver.openInputStream(photoUri)
        // use closes the stream once the EXIF data has been parsed.
        val exifInterface = inputStream?.use { inputStream -> ExifInterface(inputStream) }
        val orientation = exifInterface?.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        rotation = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: IOException) {
    }
    return rotation
}

fun getRotation(photoPath: String): Int {
    var rotate = 0
    try {
        val oldExif = ExifInterface(photoPath)
        // A missing tag reads as ORIENTATION_NORMAL, which leaves rotate at 0.
        val result = oldExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        when (result) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
            ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
        }
    } catch (ex: IOException) {
        ex.printStackTrace()
    }
    return rotate
}


/**
 * A zero rotation returns the same instance. Otherwise a new bitmap is returned and the input is
 * not recycled, so the caller owns both.
 */
fun rotateBitmap(bitmap: Bitmap, rotation: Int): Bitmap {
    if (rotation == 0) {
        return bitmap
    }

    val matrix = Matrix()
    matrix.postRotate(rotation.toFloat())
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}


/**
 * 创建高清图 文件
 */
fun createImageFile(context: Context): File? {
    // Create an image file name
    val timeStamp: String =
        SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))

    val imageFileName = "JPEG_${timeStamp}_"
    // getExternalFilesDir can return null, and then no file is created and null is returned.
    val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    var file: File? = null
    if (storageDir != null) {
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        try {
            // createTempFile inserts generated characters between prefix and suffix, so two calls
            // in the same second still get distinct files.
            file = File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir      /* directory */
            )
            file.setWritable(true)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return file
}

/**
 * Returns the result of the last compress pass, or false if decoding, EXIF reading or writing
 * threw. A null parent of targetPath also ends up here as a caught exception.
 */
fun commonCompressPic(
    sourcePath: String,
    targetPath: String,
    targetWidth: Int,
    targetHeight: Int,
    bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
    quality: Int = 85,
    targetFileMaxLimit: Double
): Boolean {
    var result = false
    var bitmap: Bitmap? = null
    var scaledBitmap: Bitmap? = null
    var rotation = 0f
    var fileOutputStream: FileOutputStream? = null
    val matrix = Matrix()
    val options: BitmapFactory.Options = BitmapFactory.Options()
    var openPureRGB565 = false
    var pureRGB565Quality = 85

    // Both sides fall back together, so (0, 1080) becomes 720×720 and not 720×1080.
    val calculateTargetWidth = if (targetWidth <= 0 || targetHeight <= 0) {
        IMAGE_DEFAULT_SIZE_WIDTH
    } else {
        targetWidth
    }
    val calculateTargetHeight = if (targetWidth <= 0 || targetHeight <= 0) {
        IMAGE_DEFAULT_SIZE_HEIGHT
    } else {
        targetHeight
    }

    try {
        val exif = ExifInterface(sourcePath)
        rotation = getPhotoOrientation(
            exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
        ).toFloat()

        matrix.postRotate(rotation)

        // The bounds-only decode fills outWidth/outHeight without allocating pixels; the
        // out-of-memory branch reuses these values for the copy fallback.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(sourcePath, options)

        try {
            System.gc();
            Thread.sleep(100);
        } catch (e: Throwable) {

        }
        options.inSampleSize = calculateInSampleSize(
            options,
            calculateTargetWidth,
            calculateTargetHeight
        )

        options.inJustDecodeBounds = false
        options.inPreferredConfig = bitmapConfig
        options.inPurgeable = true
        options.inInputShareable = true
        options.inTempStorage = ByteArray(16 * 1024)
        // A null decode makes the next line throw, which the Exception catch turns into false.
        bitmap = BitmapFactory.decodeFile(sourcePath, options)

        val height = bitmap!!.height.toFloat()
        val width = bitmap.width.toFloat()
        // Both fractions share a denominator, so this just compares height with width. Only the
        // longer side is scaled to its target, and a square image uses width. Example: a 1512×2016
        // decode with a 720×720 target gives 720/2016≈0.357, about 540×720.
        val scaleFactor = if (height / (height + width) > width / (height + width)) {
            if (height > calculateTargetHeight) {
                calculateTargetHeight / height
            } else {
                1.0f
            }
        } else {
            if (width > calculateTargetWidth) {
                calculateTargetWidth / width
            } else {
                1.0f
            }
        }

        // postScale follows the rotation already in the matrix, so one createBitmap call both
        // rotates and scales.
        matrix.postScale(scaleFactor, scaleFactor)
        scaledBitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )

        val file = File(targetPath)
        // The pixels are already decoded, so the source can be deleted before the same path is
        // opened for writing. An RGB_565 retry then re-reads the first pass's output.
        if (sourcePath == targetPath) {
            val currentFile = File(sourcePath)
            if (currentFile.exists()) {
                currentFile.delete()
            }
        }

        if (file.parentFile.exists().not()) {
            file.parentFile.mkdirs()
        }
        fileOutputStream = FileOutputStream(file)
        result =
            scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream)

        fileOutputStream.flush()
        // The size check only triggers on an ARGB_8888 pass at quality 85 or more. The retry runs
        // in RGB_565, so it never triggers another one and there is at most one retry. Example: a
        // 600 KiB output against a 512 KiB limit is redone in RGB_565 at quality 80.
        if (file.exists() && file.length() >= targetFileMaxLimit
            && Bitmap.Config.ARGB_8888 == bitmapConfig && quality >= 85
        ) {
            openPureRGB565 = true
            pureRGB565Quality = 80
        }

    } catch (e: Exception) {
    } catch (oom: OutOfMemoryError) {
        // In RGB_565 mode, running out of memory may copy the source unchanged. Any other non-ARGB
        // config returns false, and ARGB_8888 retries in RGB_565 at quality 85.
        if (Bitmap.Config.ARGB_8888 != bitmapConfig) {
            when (bitmapConfig) {
                Bitmap.Config.RGB_565 -> {
                    result = copyFileIfNeed(
                        sourcePath,
                        targetPath,
                        options.outWidth,
                        options.outHeight,
                        rotation
                    )
                    openPureRGB565 = false
                }
                else -> openPureRGB565 = false
            }
        } else {
            // 内存不足时改用RGB_565重新压缩
            openPureRGB565 = true
        }
    } finally {
        // With no rotation and a scale of 1, createBitmap can return the decoded instance itself,
        // so both references may point to one bitmap; the isRecycled checks skip the second
        // recycle.
        bitmap?.let {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
        scaledBitmap?.let {
            if (scaledBitmap.isRecycled.not()) {
                scaledBitmap.recycle()
            }
        }

        if (fileOutputStream != null) {
            try {
                fileOutputStream.close()
            } catch (e: Exception) {
            }
        }
    }

    // The retry runs after finally has released both bitmaps and the stream. It passes the raw
    // target sizes, so the 720 defaults are applied again inside.
    if (openPureRGB565) {
        result =
            commonCompressPic_565(
                sourcePath,
                targetPath,
                targetWidth,
                targetHeight,
                pureRGB565Quality,
                targetFileMaxLimit
            )
    }
    return result
}


/**
 * Copies only when every condition holds. Because of short-circuiting, copyFile runs only for an
 * unrotated source under 1024 on both sides and under 256 KiB.
 */
fun copyFileIfNeed(
    sourcePath: String, targetPath: String, width: Int,
    height: Int, rotation: Float
): Boolean {
    val currentFile = File(sourcePath)
    return rotation == 0f && width < IMAGE_MAX_SIZE && height < IMAGE_MAX_SIZE &&
            currentFile.exists() && currentFile.length() < DONT_NEED_COMPRESS_LIMIT &&
            copyFile(sourcePath, targetPath)
}

fun commonCompressPic(
    sourcePath: String, targetPath: String, targetWidth: Int,
    targetHeight: Int,
    maxSize: Double
) = commonCompressPic(
    sourcePath,
    targetPath,
    targetWidth,
    targetHeight,
    targetFileMaxLimit = maxSize
)

/**
 * Because the config is RGB_565, the size check never schedules a further retry from this call.
 */
fun commonCompressPic_565(
    sourcePath: String, targetPath: String, targetWidth: Int,
    targetHeight: Int, quality: Int = 85,
    maxSize: Double
) = commonCompressPic(
    sourcePath, targetPath, targetWidth, targetHeight, Bitmap.Config.RGB_565,
    quality,
    maxSize
)

/**
 * Targets 720×720 with the 512 KiB limit.
 */
fun commonCompressPic(sourcePath: String, targetPath: String) = commonCompressPic(
    sourcePath, targetPath, 0, 0, TARGET_FILE_SIZE_LIMIT
)

fun commonCompressPic(
    sourcePath: String, targetPath: String,
    maxSize: Double
) = commonCompressPic(
    sourcePath, targetPath,
    0, 0, maxSize
)

/**
 * The same path counts as success without touching the file. An existing target is truncated, and
 * IOExceptions from reading or writing reach the caller.
 */
fun copyFile(sourcePath: String, targetPath: String): Boolean {
    if (sourcePath == targetPath) {
        return true
    }
    val current = File(sourcePath)
    if (current.exists()) {
        FileInputStream(sourcePath).use { fileInputStream ->
            FileOutputStream(targetPath).use { fileOutputStream ->
                val buffer = ByteArray(1024 * 8)
                var readLength = fileInputStream.read(buffer)
                while (readLength != -1) {
                    fileOutputStream.write(buffer, 0, readLength)
                    readLength = fileInputStream.read(buffer)
                }
            }
        }
        return true
    }
    return false;
}

/**
 * 计算解码图片时使用的采样率。
 *
 * @param options 解析图片的BitmapFactory.Options实例
 * @param reqWidth 目标宽度。
 * @param reqHeight 目标高度。
 * @return inSampleSize值。
 */
fun calculateInSampleSize(
    options: BitmapFactory.Options,
    reqWidth: Int,
    reqHeight: Int
): Int {
    val height = options.outHeight
    val width = options.outWidth
    var inSampleSize = 1
    if (height > reqHeight || width > reqWidth) {
        // borderX is derived from height and borderY from width, and the smaller ratio is taken.
        // Example: a 3024×4032 source with a 720×720 request gives round(5.6)=6 and round(4.2)=4,
        // so 4.
        val borderX = Math.round(height.toFloat() / reqHeight)
        val borderY = Math.round(width.toFloat() / reqWidth)
        inSampleSize = if (borderX >= borderY) {
            borderY
        } else {
            borderX
        }
        val pixelCount = (width * height).toFloat()
        val desiredCount =
            (reqWidth * reqHeight * 2).toFloat()
        // The size grows until the sampled pixel count is at most twice the requested area. In the
        // example, 12,192,768/16 = 762,048 ≤ 1,036,800, so it stays at 4.
        while (pixelCount / (inSampleSize * inSampleSize) > desiredCount) {
            inSampleSize++
        }
        // 取不大于inSampleSize的最大2的幂
        var power = 0.0
        // The power stops at the last 2^p that is still ≤ inSampleSize. For 6, p goes 0→1→2 and
        // stops there because 8 > 6, giving 4.
        while (Math.pow(2.0, power) < inSampleSize && Math.pow(2.0, power + 1) <= inSampleSize) {
            power++
        }
        inSampleSize = Math.pow(2.0, power).toInt()
        // Integer division is used, and halving stops at 1. In the example, 4032/4=1008 and
        // 3024/4=756, so 4 stands. A size of 8 would give 378 < 512 and be halved back to 4.
        while ((height / inSampleSize < IMAGE_MIN_SIZE ||
                    width / inSampleSize < IMAGE_MIN_SIZE) &&
            inSampleSize >= 2
        ) {
            inSampleSize /= 2
        }
    }
    return inSampleSize
}

/***
 * 将图片缩放到指定宽高
 */
fun imageScale(bitmap: Bitmap, width: Int, height: Int): Bitmap {
    val src_w = bitmap.width
    val src_h = bitmap.height
    // Width and height are scaled independently, so the aspect ratio follows the requested size. A
    // new bitmap is returned and the source is left to the caller.
    val scale_w = width * 1.0f / src_w.toFloat()
    val scale_h = height * 1.0f / src_h.toFloat()
    val matrix = Matrix()
    matrix.postScale(scale_w, scale_h)
    return Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, matrix, true)
}

fun commonCompressPicIO(
    sourcePath: String, targetPath: String, success: (String) -> Unit
): Disposable {
    // The emitted path is ignored by map, which only runs the two-argument compression on an io
    // thread.
    return Observable.fromArray<String>(sourcePath)
        .subscribeOn(Schedulers.io())
        .map { commonCompressPic(sourcePath, targetPath) }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ compressed ->
            if (compressed) {
                // success is called only for a true result. False results and errors, which have
                // an empty handler, are dropped, and disposing the returned Disposable stops
                // delivery.
                success(targetPath)
            }
        }, { throwable ->

        })
}

/**
 * Both functions compile to a static createImageFile(Context) on the JVM, so the extension is
 * renamed to avoid a signature clash.
 */
@JvmName("createImageFileOf")
fun Context.createImageFile(): File? = createImageFile(this)
