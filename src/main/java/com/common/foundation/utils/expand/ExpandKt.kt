/*
 * Collects app-wide top-level helpers: toasts and keyboard control, input validation and masking,
 * number and date formatting, styled spannable text, system intents, vibration, word counting and
 * the span setup for practice sentences. Many helpers read global state instead of taking it as a
 * parameter: App.appContext and App.stringContext supply resources, and CacheManager supplies the
 * display language, the haptic switch, the learning language and the learn purpose. Word counting
 * runs stringFilter, then splits on spaces, then splits each token with the ICU word breaker in
 * splitterWorld, then asks isCJKWord about each piece. The two preparation functions first attach
 * reading spans (furigana or pinyin) and then walk the sentence one character at a time, so the
 * second pass depends on the span list the first pass fills. The receiver forms at the end only
 * forward to the functions above.
 */
package com.common.foundation.utils.expand

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Paint
import android.icu.text.BreakIterator
import android.net.Uri
import android.os.Build
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.ContactsContract
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpanWatcher
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.common.foundation.utils.split.BaseWordSpan
import com.common.foundation.utils.split.JapClickableSpan
import com.common.foundation.utils.split.JapWordSpan
import com.common.foundation.utils.split.LineItem
import com.common.foundation.utils.split.MyDashLineSpan
import com.common.foundation.utils.split.PinYinSpan2
import com.common.foundation.utils.split.SplitTextViewHelper
import com.common.foundation.utils.text.InputUtils
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Option
import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.data.bean.SKAudioWord
import com.solravan.ai.data.bean.StreakSentence
import com.solravan.ai.data.bean.YouLanguageLevel
import com.solravan.ai.databinding.LayoutToastViewBinding
import com.solravan.ai.feature.chat.ChatUtil
import com.solravan.ai.feature.chat.SelfExplicitSplitter3
import com.solravan.ai.widget.CustomTypefaceSpan
import com.solravan.ai.widget.PlayDrawable
import com.solravan.ai.widget.PlayImageSpan
import com.solravan.ai.widget.PreparationClickSpanMovementMethod
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Must equal ALL_CHARACTERS.length: 26 lower-case letters, 26 upper-case letters and 10 digits
 * give 62. Keep the two in step if the alphabet changes.
 */
const val ALL_CHARACTERS_SIZE = 62
const val ALL_CHARACTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
/**
 * Has two alternatives. The first accepts 11 digits starting with 1, such as "13812345678". The
 * second accepts 10 digits whose first digit is anything but 1, such as "5512345678". "1234567890"
 * matches neither.
 */
const val mobileRegex = "^[1]\\d{10}\$|^[234567890]\\d{9}\$"
/**
 * Checks only for 10 or 11 digits, with no rule on the leading digit. checkMobilePatternPre uses
 * it.
 */
const val mobileRegexPattern = "^\\d{10,11}$"
const val DEBUG = false
const val TAG = "EXPAND"

const val FORMAT_DATE_PATTERN_1 = "dd/MM HH:mm"
const val FORMAT_DATE_PATTERN_2 = "dd/MM"
const val FORMAT_DATE_PATTERN_3 = "yyyy/MM/dd"
const val FORMAT_DATE_PATTERN_4 = "yyyy/MM/dd HH:mm:ss"
const val FORMAT_DATE_PATTERN_5 = "yyyy/MM/dd HH:mm"
const val FORMAT_DATE_PATTERN_6 = "d"
const val FORMAT_DATE_PATTERN_7 = "dd/MM/yyyy"
const val FORMAT_DATE_PATTERN_8 = "MM,dd,yyyy,HH:mm"

/**
 * Read as milliseconds when passed to startVibrator, because both vibrate paths in
 * startVibratorByTime take their duration in ms.
 */
const val ONE_SHOT_TIME = 25L // 震动时间

const val PACKAGE_NAME_FACEBOOK = "com.facebook.katana"
const val PACKAGE_NAME_FACEBOOK_LITE = "com.facebook.lite"

/**
 * 错误提示符图标
 */
val errorImageSpan: Spannable by lazy(LazyThreadSafetyMode.NONE) {
    // The ImageSpan covers only the placeholder characters 0 until
    // ERROR_ICON_REPLACE_STRING.length, so the icon replaces them and the padding that follows
    // shows as a gap before the message. With LazyThreadSafetyMode.NONE the initializer is not
    // synchronized, so the first read should come from one thread.
    SpannableStringBuilder()
        .append(ERROR_ICON_REPLACE_STRING)
        .append(errorPadding)
        .apply {
            setSpan(
                ImageSpan(App.appContext, R.drawable.ic_error),
                0,
                ERROR_ICON_REPLACE_STRING.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
}

/**
 * 图片占位符
 */
private val errorPadding: String by lazy(LazyThreadSafetyMode.NONE) {
    // errorImageSpan refers to this value even though it is declared further down. Declaration
    // order does not matter here, because both are lazy and this value is first read while
    // errorImageSpan initializes.
    App.stringContext.getString(R.string.error_hint_blank)
}


/**
 * 错误提示图片占位符
 */
const val ERROR_ICON_REPLACE_STRING = "/ic_info"
private const val PACKAGENAME_GOOGLE_PLAY = "com.android.vending"

// 用来判断中文是属于哪个规范
private val mChineseUnicodeBlocks: Set<Character.UnicodeBlock> = object : HashSet<Character.UnicodeBlock>() {
    // 加载中文范围
    init {
        add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
        add(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS)
        add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)
        // Punctuation blocks are counted as Chinese, so a piece that starts with a full-width
        // comma or a full-width letter passes isCJKWord and is counted by its length.
        add(Character.UnicodeBlock.GENERAL_PUNCTUATION)
        add(Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION)
        add(Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)
    }
}

// 用来判断日文是属于哪个规范
private val mJapaneseUnicodeBlocks: Set<Character.UnicodeBlock> = object : HashSet<Character.UnicodeBlock>() {
    // 加载日文范围
    init {
        add(Character.UnicodeBlock.HIRAGANA)
        add(Character.UnicodeBlock.KATAKANA)
        // Ideographs are in both this set and the Chinese set, so a kanji piece matches both.
        // isCJKWord needs only one match.
        add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
    }
}

/**
 * 显示Toast
 */
private fun toast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    // Replaces the default toast view with the inflated custom layout and centers it on screen.
    // Any exception is swallowed, so callers never learn whether the toast was shown.
    try {
        Toast.makeText(App.appContext, message, duration).apply {
            setGravity(Gravity.CENTER, 0, 0)
            this.duration = duration
            val binding = LayoutToastViewBinding.inflate(LayoutInflater.from(App.appContext))
            binding.tvToastText.text = message
            view = binding.root
            show()
        }
    } catch (e: Exception) {
    }
}

/**
 * Resolves the text through App.stringContext before showing it. An unknown id throws while
 * resolving, and that exception is caught and dropped, so nothing is shown.
 */
fun toast(stringId: Int, duration: Int = Toast.LENGTH_SHORT) {
    try {
        val string = App.stringContext.getString(stringId)
        toast(string, duration)
    } catch (_: Exception) {
    }
}

/**
 * An empty string shows nothing. The call below picks the private CharSequence overload, because a
 * String with an Int does not fit the (Int, Int) form.
 */
fun toast(str: String) {
    if (str.isEmpty()) return
    try {
        toast(str, Toast.LENGTH_SHORT)
    } catch (_: Exception) {
    }
}

/**
 * 释放输入法键盘
 */
fun hideSoftInput(activity: Activity) {
    // Uses the decor view's window token, so the keyboard is hidden whichever view inside the
    // activity holds focus.
    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
}

/** 拉起键盘 */
fun showSoftInput(view: View) {
    try {
        // SHOW_IMPLICIT is only a request, and the view normally needs focus first; editGetFocus
        // calls requestFocus before it comes here. Failures go to Crashlytics and are not thrown.
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(Exception("showSoftInput failed:", e))
    }
}

/**
 * 获取EditText值
 */
fun EditText?.getContent(): String {
    // A null receiver or null text gives "". Otherwise the text is trimmed of surrounding
    // whitespace.
    return this?.text?.toString()?.trim() ?: ""
}

/**
 * Parses the trimmed text. Empty or non-numeric input gives 0.0, so "", "abc" and "1,000" all
 * return 0.0, the same value as a typed "0".
 */
fun EditText?.getAmount(): Double {
    return try {
        getContent().toDouble()
    } catch (e: Exception) {
        0.0
    }
}

/**
 * 获取TextView值
 */
fun TextView?.getContent(): String {
    return this?.text?.toString()?.trim() ?: ""
}

/**
 * Removes every comma but, unlike getContent, does not trim, so "1,234.5" gives "1234.5" and " 1,2
 * " gives " 12 ".
 */
fun TextView?.getFilterCommaContent(): String {
    return this?.text?.toString()?.replace(",", "") ?: ""
}

/**
 * 获取长度
 */
fun Double?.amountLength(): Int {
    // Counts the digits of the formatted amount. 1234.567 formats as "1,234.57", which becomes
    // "123457" and gives 6. A null amount counts as 0.0, which gives "0" and 1. Separators are
    // stripped only where the default locale uses ',' and '.'.
    val str = formatPrice(this ?: 0.0).replace(",", "").replace(".", "")
    return str.length
}

/**
 * 字符串是否可用
 */
fun isAvailable(str: String?): Boolean {
    return str != null && str.trim().isNotEmpty()
}

/**
 * 时间判断
 */
fun isDateAvailable(repaymentReminderStart: Long, repaymentReminderEnd: Long): Boolean {
    // 0 in either bound means unset. The order of start and end is not checked.
    return repaymentReminderStart != 0L && repaymentReminderEnd != 0L
}

/**
 * 邀请码判断
 */
fun isInviteCodeAvailable(str: String?): Boolean {
    // Length is measured on the untrimmed string, so surrounding spaces count toward the required
    // 6 characters.
    return str != null && str.trim().isNotEmpty() && str.length == 6
}

/**
 * 集合是否可用
 */
fun <T> isAvailable(list: Collection<T>?): Boolean {
    return list != null && list.isNotEmpty()
}

/**
 * 验证手机号
 */
fun checkMobileNumber(mobile: String?): Boolean {
    // Only length is checked: any string of 10 or more characters passes, digits or not.
    return mobile?.isNotEmpty() == true && mobile.length >= 10
}

/**
 * 验证code
 */
fun String?.checkOtp(): Boolean {
    return this?.isNotEmpty() == true && this.length >= 4
}

/** 检查密码格式 */
fun String?.checkPassword(): Boolean {
    return this?.isNotEmpty() == true && this.length >= 6
}

/**
 * 检查密码 是否存在连续的数字
 */
fun String?.checkPasswordPattern(): Boolean {
    if (this.isNullOrEmpty()) return false
    val array = toCharArray()
    if (array.size != 6) return false
    // Char minus Char gives an Int, the code-point step between the first two characters. Every
    // later pair must repeat it for the password to count as a run.
    val step = array[1] - array[0]
    // Returns true (acceptable) once the step changes. "123457" has steps 1,1,1,1,2 and passes.
    // "123456", "654321" and "111111" have a constant step of 1, -1 or 0 and fail. Strings that
    // are not exactly 6 characters return false.
    for (i in 2 until array.size) {
        if (step != array[i] - array[i - 1])
            return true
    }
    return step != -1 && step != 0 && step != 1
}

/** 检查密码格式 */
fun String?.validatePassword(): Boolean {
    if (this.isNullOrEmpty()) return false
    // 密码只包含数字及#$%&，至少各含一个，长度不少于8位
    var pattern = "^(?=.*\\d)(?=.*[#\$%&])[\\d#\$%&]{8,}$"
    var regex = Regex(pattern).matches(this)
    return regex
}

/** 检查邮箱格式 */
fun String?.validateEmail(): Boolean {
    if (this.isNullOrEmpty()) return false
    Pattern.compile("^[a-zA-Z\\d][a-zA-Z\\d._-]*[a-zA-Z\\d]@[a-zA-Z\\d][a-zA-Z\\d._-]*[a-zA-Z\\d]\\.[a-zA-Z][a-zA-Z.]*[a-zA-Z]$")
        .matcher(this)
        .let {
            return it.matches()
        }
}

/**
 * 文字无意义
 * 空白字符
 * 空字符
 */
fun Editable?.isMeaningful(): Boolean {
    // Whitespace-only text such as "  " returns false, and so does null.
    return this?.isNotEmpty() == true && this.isNotBlank()
}

/**
 * 检查手机号格式
 */
fun checkMobilePattern(mobile: String): Boolean {
    // Pattern.matches tests the whole string, so spaces or a leading "+" make it fail.
    return Pattern.matches(mobileRegex, mobile)
}

fun checkMobilePatternPre(mobile: String): Boolean {
    return Pattern.matches(mobileRegexPattern, mobile)
}

/**
 * 格式化手机号
 */
fun formatMobile(content: String?): String {
    if (content.isNullOrEmpty()) return ""
    // Spaces are removed first. "+52" is stripped only when the whole string is longer than 12
    // characters, so "+52 55 1234 5678" becomes "5512345678". A shorter "+52…" value or any other
    // "+" prefix loses only the plus sign.
    var mobile = content.replace(" ", "")
    if (mobile.startsWith("+52") && mobile.length > 12) {
        mobile = mobile.substring(3)
    } else if (mobile.startsWith("+")) {
        mobile = mobile.substring(1)
    }
    return mobile
}

/**
 * 检查数字code是否按规规范
 */
fun checkCode(content: String?): Boolean {
    if (TextUtils.isEmpty(content)) {
        return false
    }
    // Inner spaces are removed before matching exactly four digits, so "12 34" passes and "12345"
    // fails.
    var codeContent = content?.replace(" ", "");
    return Regex("\\d{4}").matches(codeContent ?: "")
}

/**
 * 手机号脱敏
 */
fun getMaskMobile(str: String): String {
    // Keeps the first and last three characters and always puts exactly four stars between them,
    // so "5512345678" becomes "551****678". Strings shorter than 10 characters come back unmasked.
    return if (checkMobileNumber(str)) {
        "${str.substring(0, 3)}****${str.substring(str.length - 3)}"
    } else {
        str
    }
}

fun isNumber(content: String): Boolean {
    if (TextUtils.isEmpty(content)) {
        return false
    }
    val str = content.replace(" ", "")
    // Spaces are removed before the check, so "12 3" passes. A sign or a decimal point, as in "-1"
    // or "1.5", fails.
    return str.matches(Regex("^[0-9]+$"))
}

fun formatDate(millis: Long, pattern: String = FORMAT_DATE_PATTERN_1): String {
    // A new SimpleDateFormat is made on each call with the default locale and time zone, so no
    // formatter instance is shared between threads.
    val sdf = SimpleDateFormat(pattern)
    return sdf.format(Date(millis))
}

fun formatDateNextMonth(millis: Long, pattern: String = FORMAT_DATE_PATTERN_1): String {
    val nextMonth = Calendar.getInstance()
    nextMonth.timeInMillis = millis;
    // Adding one month clamps the day to the target month's length, so a 31st in a 31-day month
    // lands on the last day of a shorter next month.
    nextMonth.add(Calendar.MONTH, 1)
    val sdf = SimpleDateFormat(pattern)
    return sdf.format(Date(nextMonth.timeInMillis))
}

/**
 * 最多保留两位小数，千分位分组
 */
fun formatPrice(price: Double): String {
    // DecimalFormat() takes its pattern and symbols from the default locale. Trailing zeros are
    // dropped because no minimum fraction is set: 1234.5 gives "1,234.5", 1234.567 gives
    // "1,234.57" and 2.0 gives "2".
    val formatter = DecimalFormat()
    formatter.maximumFractionDigits = 2
    formatter.groupingSize = 3
    formatter.roundingMode = RoundingMode.HALF_UP
    return formatter.format(price)
}

// 按指定小数位数格式化
fun formatPriceFloat(price: Double, point: Int = 0): String {
    // Gives a fixed number of decimals. With point 2, 1234.5 gives "1,234.50". With point 0,
    // HALF_UP turns 1234.5 into "1,235".
    val formatter = DecimalFormat()
    formatter.maximumFractionDigits = point
    formatter.minimumFractionDigits = point
    formatter.groupingSize = 3
    formatter.roundingMode = RoundingMode.HALF_UP
    return formatter.format(price)
}

/**
 * 显示货币单位 带格式化的金额
 */
fun formatPriceCurrency(context: Context, price: Double): String {
    val fomatPrice = formatPrice(price);
    // The currency resource receives the formatted amount as its format argument, so where the
    // symbol goes is decided by the string resource.
    return context.getString(R.string.currency_amount, fomatPrice)
}

/**
 * 显示货币单位 带格式化的金额
 */
fun formatPriceCurrencyMXN(context: Context, price: Double): String {
    val fomatPrice = formatPrice(price);
    return context.getString(R.string.currency_amount_mxn, fomatPrice)
}


/**
 * Has the same formatter settings as formatPrice, so it gives the same text for every input.
 */
fun formatPriceNew(price: Double): String {
    val formatter = DecimalFormat()
    formatter.maximumFractionDigits = 2
    formatter.groupingSize = 3
    formatter.roundingMode = RoundingMode.HALF_UP
    return formatter.format(price)
}

/**
 * 获取CALBE格式
 */
fun String?.formatClabe(groupStr: String = "-"): String {
    // Removes existing separators, keeps at most 18 raw characters, and then inserts separators
    // that grow with input length. Eighteen digits "012345678901234567" give
    // "012-345-67890123456-7", and typing "0123" already gives "012-3".
    if (this.isNullOrEmpty()) return ""
    var text = this.replace(groupStr, "")
    if (text.length > 18) {
        text = text.substring(0, 18)
    }
    val sb = StringBuilder(text)
    if (sb.length >= 4) {
        sb.insert(3, groupStr)
    }
    if (sb.length >= 8) {
        sb.insert(7, groupStr)
    }
    // The third separator sits at index 19 of the text that already holds two separators, so it
    // appears only when all 18 raw characters are present.
    if (sb.length >= 20) {
        sb.insert(19, groupStr)
    }
    return sb.toString()
}

/**
 * 保留两位小数
 */
fun formatPriceKeep2Decimal(price: Double): Double {
    // BigDecimal(double) works on the exact binary value of the double, so 1.005, which is stored
    // just below 1.005, rounds to 1.0 rather than 1.01.
    return BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
}

/**
 * 保留两位小数
 */
fun formatPriceKeep2DecimalPlaces(price: Double): String {
    // The "0.00" pattern always shows two decimals and does no grouping: 1234.5 gives "1234.50".
    val formatter = DecimalFormat("0.00")
    return formatter.format(price)
}


fun formatNumber(num: Int): String {
    // Pads to at least two digits: 5 gives "05" and 123 gives "123".
    val formatter = DecimalFormat("00")
    return formatter.format(num)
}

/**
 * A null string or unparsable text gives 0.0. Only NumberFormatException is caught.
 */
fun formatPriceKeep2Decimal(num: String?): Double {
    var result = 0.0
    try {
        num?.let {
            result = formatPriceKeep2Decimal(it.toDouble())
        }
    } catch (e: NumberFormatException) {
    }
    return result
}

fun upperCaseFirstChar(content: String): String {
    var array = content.toCharArray()
    // Only ASCII a–z (codes 97..122) is shifted down by 32 to upper case, so "hello" gives "Hello"
    // and "élan" is unchanged. content must be non-empty, because index 0 is read.
    if (array[0].toInt() in 97..122) {
        array[0] = (array[0].toInt() - 32).toChar()
    }
    return String(array)
}

fun getFirstChar(content: String): String {
    var array = content.toCharArray()
    if (array[0].toInt() in 97..122) {
        array[0] = (array[0].toInt() - 32).toChar()
    }
    // Returns only the first character after the same ASCII upper-casing, so "apple" gives "A".
    return array[0].toString()
}

fun openUrlViaSystemBrowser(url: String): Boolean {
    if (TextUtils.isEmpty(url)) return false
    try {
        val mUri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, mUri)
        App.appContext.startActivity(intent.apply {
            // NEW_TASK is needed because App.appContext is not an Activity. true is returned only
            // after startActivity returns without throwing, and no matching app, for example,
            // gives false.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
        return true
    } catch (e: Exception) {
    }
    return false
}

fun editGetFocus(editText: EditText?) {
    if (editText == null) return
    // Focusability is set before requestFocus, because a view that cannot take focus ignores the
    // request. The caret then moves to the end of the text before the keyboard is asked for.
    editText.isFocusable = true
    editText.isFocusableInTouchMode = true
    try {
        editText.requestFocus()
        editText.setSelection(editText.text.length)
        showSoftInput(editText)
    } catch (t: Throwable) {
        FirebaseCrashlytics.getInstance()
            .recordException(Exception("editGetFocus failed:", t))
    }
}

fun copyClipboard(context: Context, text: String) {
    try {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("PlainText", text)
        clipboardManager.setPrimaryClip(clipData)
        // The success toast appears only after setPrimaryClip returns. Any failure is silent.
        toast(R.string.copy_success)
    } catch (_: Throwable) {
    }
}


fun callPhone(context: Context, phoneNum: String) {
    // ACTION_DIAL opens the dialer with the number filled in. It does not place the call.
    val intent = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$phoneNum")
    }
    executeIntent(context, intent)
}


fun sendEmail(context: Context, address: String) {
    // Goes through shareByEmail with an empty subject and body.
    shareByEmail(context = context, address = address)
}

fun sendEmailNew(context: Context, address: String) {
    shareByEmailNew(context = context, address = address)
}


fun getContactAndPhone(context: Activity?, data: Intent?, requestCode: Int, onResult: (Int, String?, String?) -> Unit) {
    // A null data intent is the only case that returns without calling onResult. Every other path
    // calls onResult exactly once, with nulls when nothing was read.
    if (data == null) return
    val uri = data.data
    var cursor: Cursor? = null
    var phoneNum: String? = null
    var contactName: String? = null
    if (context == null) {
        // With no activity, the callback still fires at once with null name and number.
        onResult(requestCode, contactName, phoneNum)
        return
    }
    try {
        val cr = context.contentResolver
        if (uri != null) {
            cursor = cr.query(uri, null, null, null, null)
            // Only the first row of the picked contact is read.
            if (cursor != null && cursor.moveToFirst()) {
                val nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
                val numberInfoColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                // A column missing from the cursor gives "" instead of null, so callers can tell
                // "column absent" ("") apart from "query failed or empty" (null).
                contactName = if (nameFieldColumnIndex >= 0) cursor.getString(nameFieldColumnIndex) else ""
                phoneNum = if (numberInfoColumnIndex >= 0) cursor.getString(numberInfoColumnIndex) else ""
            }
        }
    } catch (e: Exception) {
    } finally {
        // The cursor is closed before the callback, and the callback sits in finally, so it also
        // runs after a query exception.
        cursor?.close()
        // 无论查询结果如何都回调
        onResult(requestCode, contactName, phoneNum)
    }
}

/**
 * 检测pdf格式
 */
@Suppress("UNUSED", "UNUSED_EXPRESSION")
fun pdfFormatLegal(filePath: String?): Boolean {
    if (null == filePath) return false
    return try {
        // Takes the text after the last dot. With no dot, lastIndexOf gives -1, so the whole path
        // is compared and a bare "pdf" passes. Only "pdf" and "PDF" match; "Pdf" does not.
        val suffix =
            filePath.subSequence(filePath.lastIndexOf(".") + 1, filePath.length)
                .toString()
        suffix == "pdf" || suffix == "PDF"
    } catch (e: Exception) {
        false
    }

}

/**
 * 设置文本颜色
 */
fun getSpannableString(
    textId: Int,
    colorId: Int = -1,
    isBold: Boolean = false,
    textSize: Int = -1,
    vararg formatArgs: Any,
): SpannableString {
    // Non-String arguments such as Ints are substituted into the text but never styled. The same
    // formatArgs are passed on so the text overload can find the String ones in the result.
    val text = App.appContext.getString(textId, *formatArgs)
    if (TextUtils.isEmpty(text)) {
        return SpannableString("")
    }
    return getSpannableString(
        text, colorId, isBold, textSize, *formatArgs
    )
}

/**
 * 设置文本颜色
 */
fun getSpannableString(
    text: String,
    colorId: Int = -1,
    isBold: Boolean = false,
    textSize: Int = -1,
    vararg formatArgs: Any,
): SpannableString {
    val context = App.appContext
    if (TextUtils.isEmpty(text)) {
        return SpannableString("")
    }

    return SpannableString(text).apply {
        formatArgs.filter {
            it is String
        }.forEach {
            val str = it as String
            // indexOf finds the first occurrence, so if the argument also appears earlier in the
            // template, the earlier copy is styled: in "Get 5 of 5" with argument "5", index 4 is
            // styled. Each String argument is expected to occur in the text.
            val startIndex = text.indexOf(str)
            // -1 is the "skip" value for both colorId and textSize. AbsoluteSizeSpan is created
            // with dip = true, so textSize is in dp.
            if (colorId != -1) {
                setSpan(
                    ForegroundColorSpan(context.resources.getColor(colorId)),
                    startIndex,
                    startIndex + str.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (textSize != -1) {
                setSpan(
                    AbsoluteSizeSpan(textSize, true),
                    startIndex,
                    startIndex + str.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            if (isBold) {
                setSpan(
                    StyleSpan(android.graphics.Typeface.BOLD),
                    startIndex,
                    startIndex + str.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}


/**
 * 设置文本不同颜色
 */
fun getSpannableMultiString(
    textId: Int,
    colorArr: IntArray,
    booleanArr: BooleanArray,
    vararg formatArgs: Any,
): SpannableString {
    val context = App.appContext
    val text = context.getString(textId, *formatArgs)
    return if (TextUtils.isEmpty(text)) {
        SpannableString("")
    } else {
        SpannableString(text).apply {
            // colorArr and booleanArr are indexed by an argument's position among all formatArgs,
            // non-Strings included, so both arrays need at least formatArgs.size entries: with
            // arguments (3, "gold"), "gold" uses index 1.
            val size = formatArgs.size
            for (i in 0 until size) {
                val str: Any? = formatArgs[i]
                if (str is String) {
                    val startIndex = text.indexOf(str)
                    setSpan(
                        ForegroundColorSpan(context.resources.getColor(colorArr[i])),
                        startIndex,
                        startIndex + str.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    if (booleanArr.asList()[i]) {
                        setSpan(
                            StyleSpan(android.graphics.Typeface.BOLD),
                            startIndex,
                            startIndex + str.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
    }
}

/**
 * 两部分文字，拼接第二部分改文字变成 删除线文字
 */
fun getStrikethroughSpan(normalText: String, strikethroughText: String, strikethroughColor: Int): SpannableString {
    // With nothing to strike, the plain text is returned without the joining space.
    if (strikethroughText.isEmpty()) {
        return SpannableString(normalText)
    }
    // The two parts are joined with one space. For example "$10" and "$20" give "$10 $20", with
    // the strike over 4..7, the appended part.
    val text = "$normalText $strikethroughText"
    return SpannableString(text).apply {
        val startIndex = normalText.length + 1 // 删除文字起始位置
        val endIndex = startIndex + strikethroughText.length // 删除文字结束位置
        // 设置删除文字样式
        setSpan(
            ForegroundColorSpan(App.appContext.resources.getColor(strikethroughColor)),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置删除线样式
        setSpan(
            StrikethroughSpan(),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * 高亮目标文本中的指定内容
 */
fun getSpannableString(context: Context, target: String, colorId: Int, format: String): SpannableString {
    return SpannableString(target).apply {
        if (TextUtils.isEmpty(format)) {
            // An empty format gives the target unstyled. Only the first occurrence is colored, and
            // a format that is not found also leaves it unstyled.
            return this
        }
        val startIndex = target.indexOf(format)
        if (startIndex<0){ return this}
        setSpan(
            ForegroundColorSpan(context.resources.getColor(colorId)),
            startIndex,
            startIndex + format.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}


/**
 * 加载图片资源
 */
fun loadImageWithGlide(imageView: ImageView, resourceId: Int) {
    // The image is decoded as a bitmap and center-cropped. Glide ties the request to the lifecycle
    // of the view's context.
    Glide.with(imageView.context)
        .asBitmap()
        .centerCrop()
        .load(resourceId)
        .into(imageView)
}

/**
 * 文本变化时清除错误提示
 */
fun TextInputLayout.addTextChangedClearErrorListener(
    clearOtherStatus: (() -> Unit)? = null,
    @DrawableRes defaultBgResId: Int = R.drawable.selector_edittext_bg,
) {
    // Each call adds another watcher, so calling this twice on one layout runs both watchers on
    // every edit.
    editText?.addTextChangedListener(object : InputUtils.TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // 清除错误提示并恢复背景
            clearCustomError(defaultBgResId)
            clearOtherStatus?.invoke()
            // 文本长度变化时再次清除
            if (count != before) {
                clearCustomError(defaultBgResId)
                clearOtherStatus?.invoke()
            }
        }
    })
}

/**
 * 批量设置界面显示隐藏
 * @param visible 是否显示
 * @param views View 对象集合
 */
fun setViewsVisible(visible: Boolean, vararg views: View?) {
    // Null entries are skipped, so callers may pass optional views directly.
    views.filter {
        it != null
    }.forEach {
        it!!.showIf(visible)
    }
}

/**
 * 显示/隐藏View
 */
fun View.showIf(visible: Boolean) {
    // GONE also removes the view from layout. hideInvisible and invisibleIf keep its space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 显示View
 */
fun View.show() {
    showIf(true)
}

/**
 * 隐藏View
 */
fun View.hide() {
    showIf(false)
}

/**
 * 影藏View占位
 */
fun View.hideInvisible() {
    this.visibility = View.INVISIBLE
}

/**
 * 设置View可见与否
 */
fun View.invisibleIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun TextInputLayout.clearCustomError(@DrawableRes bgResId: Int = R.drawable.selector_edittext_bg) {
    // Turning the error off hides its text. The background is then reset to the normal state
    // drawable.
    isErrorEnabled = false
    editText?.setBackgroundResource(bgResId)
}

/**
 * 添加icon错误的效果
 */
fun TextInputLayout.setCustomError(
    errorTipStr: String,
    hasIcon: Boolean = true,
    @DrawableRes bgResId: Int = R.drawable.edittext_error_bg
) {
    // The error text is built as optional icon span (with its padding) followed by the message,
    // and the error background is applied after the error is enabled.
    error = SpannableStringBuilder().apply {
        if (hasIcon){
            append(errorImageSpan)
        }

        append(errorTipStr)
    }
    isErrorEnabled = true
    editText?.setBackgroundResource(bgResId)
}

fun List<Int>.getPatternContent(): String {
    val ret = StringBuilder()
    forEach {
        // Each index is written shifted by one, with no separator: [0, 1, 4] gives "125", and [9]
        // gives "10".
        ret.append("${it + 1}")
    }
    return ret.toString()
}

/**
 * 隐藏手机号中间四位
 */
fun String?.desensitizationPhoneNumber(): String {
    if (this == null) {
        return ""
    }
    if (this.length <= 7) {
        return this
    }
    // Keeps the first three characters and everything from index 7 on: "5512345678" gives
    // "551****678". Strings of 7 characters or fewer are returned unchanged.
    return "${this.substring(0, 3)}****${this.substring(7)}"
}

/**
 * 隐藏RFC中间六位
 */
fun String?.desensitizationRFC(): String {
    if (this == null) {
        return ""
    }
    if (this.length <= 10) {
        return this
    }
    // Keeps the first four characters and everything from index 10 on: "ABCD123456XYZ" gives
    // "ABCD******XYZ".
    return "${this.substring(0, 4)}******${this.substring(10)}"
}

/**
 * 隐藏CURP中间4位
 */
fun String?.desensitizationCURP(): String {
    if (this == null) {
        return ""
    }
    if (this.length <= 8) {
        return this
    }
    // Keeps the first four characters and everything from index 8 on, with four stars in between.
    // Strings of 8 characters or fewer are unchanged.
    return "${this.substring(0, 4)}****${this.substring(8)}"
}

/**
 * 隐藏邮箱前三位
 */
fun String?.desensitizationEmail(): String {
    if (this == null) {
        return ""
    }
    if (this.length <= 3) {
        return this
    }
    return "***" + this.substring(3)
}

/**
 * 通用格式化卡号字符串
 */
fun String?.formatCardNumber(): String {
    if (this == null) {
        return ""
    }
    if (this.length < 4) {
        return this
    }
    // Adds a space after each full group of four, including a trailing one when the length is a
    // multiple of four: "12345678" gives "1234 5678 " and "123456" gives "1234 56".
    return replace("(.{4})".toRegex(), "$1 ")
}


/**
 * 是否显示
 */
fun Boolean?.getVisibility(): Int {
    // Both null and false give GONE.
    return if (this == true) View.VISIBLE else View.GONE
}

fun Boolean?.toInt(): Int {
    return if (this == true) 1 else 0
}

fun shareByEmail(context: Context, address: String = "", subject: String = "", body: String = "") {
    // URLEncoder turns spaces into "+", and the replace turns those back into spaces. A literal
    // "+" in the body was already encoded as "%2B", so it survives. The address and subject are
    // inserted as given.
    val bodyConvert = URLEncoder.encode(body)
    val data = Uri.parse("mailto:$address?subject=$subject&body=${bodyConvert.replace("+", " ")}")
    val intent = Intent(Intent.ACTION_SENDTO, data)
    executeIntent(context, intent)
}

fun shareByEmailNew(context: Context, address: String = "") {
    // Only the recipient is filled in, with no subject or body.
    val data = Uri.parse("mailto:$address")
    val intent = Intent(Intent.ACTION_SENDTO, data)
    executeIntent(context, intent)
}


/** 分享文本 */
fun shareByText(context: Context, body: String = "", title: String = "") {
    val textIntent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_TEXT, body)
        type = "text/plain"
    }
    try {
        // Any failure to start the chooser, for example on a context that cannot start it, is
        // swallowed.
        textIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(Intent.createChooser(textIntent, title))
    } catch (_: Throwable) { }
}


/** 分享短信 */
fun shareBySms(context: Context, address: String = "", body: String = "") {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$address")).apply {
        // "sms_body" is the extra SMS apps read to prefill the message text for the smsto:
        // recipient.
        putExtra("sms_body", body)
    }
    executeIntent(context, intent)
}

fun executeIntent(context: Context, intent: Intent, errorMsg: String = "") {
    try {
        // NEW_TASK lets a non-Activity context start the intent. A missing handler throws inside
        // startActivity and is swallowed, so callers get no signal.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (_: Throwable) { }
}


fun openFileByUri(context: Context, uri: Uri, type: String, errorMsg: String = "") {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, type)
        // The read grant lets the receiving app open a content Uri it could not read otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        executeIntent(context, intent, errorMsg)
    } catch (_: Throwable) {
    }
}

fun dp2px(context: Context, dipValue: Float): Int {
    val scale: Float = context.resources.displayMetrics.density
    // The +0.5 rounds positive results to the nearest pixel: 10 dp at density 2.75 is 27.5, plus
    // 0.5 is 28.
    return (dipValue * scale + 0.5f).toInt()
}


/**
 * 查找图片资源
 */
fun getResDrawable(context: Context, resName: String): Int {
    // getIdentifier returns 0 when no drawable has that name, so callers should treat 0 as "not
    // found".
    return context.resources.getIdentifier(resName, "drawable", context.packageName)
}

/**
 * 设置删除线
 * @param isAdd [Boolean] 是否设置为删除线
 */
fun TextView?.setStrikeThroughStyle(isAdd: Boolean = true) {
    if (this == null) return
    // OR sets the strike bit, and AND with its inverse clears only that bit, so other paint flags
    // stay as they were.
    paintFlags = if (isAdd) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

/**
 * 设置下划线
 */
fun TextView?.setUnderlineAntiAliasStyle() {
    if (this == null) return
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
}

fun String?.removeUrlIfNeed(): String {
    if (isUrl()) {
        return ""
    }
    return this ?: ""
}

fun String?.isUrl(): Boolean {
    if (this == null) {
        return false
    }
    return startsWith("http") || startsWith("https")
}

fun getFormatterTime(time: Long): String {
    val date = Date(time)
    // Zero-padded with the default time zone, so day seven of month three shows as "-03-07".
    return SimpleDateFormat("yyyy-MM-dd").format(date)
}

/**
 * 时间戳转成年月日
 */
fun getResultDate(time: Long): ResultDate {
    val date = Date(time)
    val dateText = SimpleDateFormat("yyyy-MM-dd").format(date)
    // The pattern always yields three dash-separated parts, each kept as a zero-padded string,
    // such as month "03".
    val split: List<String> = dateText.split("-")
    if (split.size > 2) {
        return ResultDate(split[0], split[1], split[2])
    }
    return ResultDate()
}

/**
 * 是否为今天
 */
fun getIsToday(date: ResultDate): Boolean {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = System.currentTimeMillis()
    val year = calendar.get(Calendar.YEAR)
    // Calendar.MONTH counts from 0, hence the +1 to compare with the 1-based month string. Each
    // ResultDate part must parse as an Int, or toInt throws.
    val month = calendar.get(Calendar.MONTH) + 1
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val dayDiff = date.day.toInt() - day
    return date.year.toInt() == year && date.month.toInt() == month && dayDiff == 0
}

/**
 * 获取每日课程的日期描述（昨天/今天/明天/月日）
 */
fun getDailyLessonItemDateDes(date: ResultDate, context: Context): String {
    val dateText = date.year + "-" + date.month + "-" + date.day
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = System.currentTimeMillis()
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH) + 1
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val dayDiff = date.day.toInt() - day
    // Within the current year and month, the day difference picks the word directly, and other
    // differences fall back to a month-day label.
    if (date.year.toInt() == year && date.month.toInt() == month) {
        return when (dayDiff) {
            -1 -> context.resources.getString(R.string.yesterday)
            0 -> context.resources.getString(R.string.today)
            1 -> context.resources.getString(R.string.tomorrow)
            else -> getMonthDay(date, context)
        }
    }
    // Reached when year or month differ, as at a month boundary. Both dates are parsed at local
    // midnight, and a difference of exactly 86400 seconds (one day) still yields tomorrow or
    // yesterday.
    try {
        val format = SimpleDateFormat("yyyy-MM-dd")
        // 相差的秒数
        val diffSeconds = (format.parse(dateText).time - format.parse("$year-$month-$day").time) / 1000
        if (diffSeconds > 0) {
            if (diffSeconds == 86400L) {
                return context.resources.getString(R.string.tomorrow)
            }
            // The month-day text built on this branch is not returned. The return after the try
            // produces the same label.
            getMonthDay(date, context)
        } else {
            if (diffSeconds == -86400L) {
                return context.resources.getString(R.string.yesterday)
            }
            getMonthDay(date, context)
        }
    } catch (e: Exception) {
    }
    return getMonthDay(date, context)
}

fun getMonthDay(date: ResultDate, context: Context): String {
    val months = context.resources.getStringArray(R.array.month)
    // R.array.month is indexed with month - 1. A month outside 1..array size keeps the raw month
    // string, such as "13".
    if (date.month.toInt() >= 1 && date.month.toInt() <= months.size) {
        val month = months[date.month.toInt() - 1]
        // 去掉日期前面的0
        val day = if (date.day.toInt() < 10 && date.day.length > 1) date.day.substring(1) else date.day
        return getMonthDayDisplay(context, month, day)
    }
    return getMonthDayDisplay(context, date.month, date.day)
}

/**
 * 按显示语言决定月、日的先后顺序
 */
fun getMonthDayDisplay(context: Context, month: String, day: String): String {
    val displayLanguage = CacheManager.getDisplayLanguage()
    val monthDay = if (displayLanguage != null) {
        // The language codes listed put day before month by passing (day, month) to the same
        // format resource. Every other code passes (month, day).
        when (displayLanguage.code) {
            "de", "es", "fr", "pt", "ru", "vi" ->
                context.resources.getString(R.string.register_month_day_des, day, month)

            else -> context.resources.getString(R.string.register_month_day_des, month, day)
        }
    } else {
        ""
    }
    // When no display language is cached, monthDay is "" and the month-first order is used.
    return if (monthDay.isEmpty()) context.resources.getString(R.string.register_month_day_des, month, day) else monthDay
}

fun getLessonHistoryItemDataString(time: Long, context: Context): String {
    return SimpleDateFormat("yyyy/MM/dd HH:mm").format(Date(time))
}

/**
 * 震动，非强制时受触感反馈开关控制
 */
fun startVibrator(context: Context, time: Long, force: Boolean = false) {
    // force bypasses the user's haptic setting. Otherwise nothing vibrates while
    // CacheManager.isHapticFeedback() is false.
    if (force) {
        startVibratorByTime(context, time)
    } else {
        if (!CacheManager.isHapticFeedback()) return
        startVibratorByTime(context, time)
    }
}

fun startVibrator(context: Context) {
    // Always 500 ms and not gated by the haptic setting.
    startVibratorByTime(context, 500L)
}

fun startVibratorByTime(context: Context, time: Long) {
    // From API 31, VibratorManager runs the one-shot on all vibrators in parallel. Earlier
    // versions use the single Vibrator and check hasVibrator first. A missing service casts to
    // null and nothing happens.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val manager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
        manager?.vibrate(
            CombinedVibration.createParallel(
                VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        )
    } else {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(time)
        }
    }
}

/**
 * 指定日期加上天数后的日期
 */
fun getDayByPluDay(startDate: String, pluDays: Int): String {
    // Values below 1 return the input unchanged, padding included. Otherwise startDate must parse
    // as yyyy-MM-dd or parse throws.
    if (pluDays < 1) return startDate
    val time = SimpleDateFormat("yyyy-MM-dd").parse(startDate).time
    val calendar = Calendar.getInstance()
    // Whole 24-hour blocks are added to local midnight. The result is not zero-padded, so
    // single-digit months and days come out as "3", not "03".
    calendar.timeInMillis = time + pluDays * 86400 * 1000L
    return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}"
}

fun getTodayString(): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = System.currentTimeMillis()
    // Unpadded form, so it differs from getFormatterTime's "yyyy-MM-dd" text whenever the month or
    // day has one digit.
    return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}"
}

/**
 * 今天加上天数后的年、月、日
 */
fun getToDayByPluDay(pluDays: Int): Triple<Int, Int, Int> {
    val calendar = Calendar.getInstance()
    // pluDays * 86400 is Int arithmetic, then widened by * 1000L. Negative values give past days.
    calendar.timeInMillis = System.currentTimeMillis() + pluDays * 86400 * 1000L
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH) + 1
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    return Triple(year, month, day)
}

/**
 * 不足两位补零
 */
fun Long.ToString(): String {
    // Zero and negative values give "00", 1 to 9 are padded and larger values are unchanged: 7
    // gives "07" and 125 gives "125".
    return if (this == 0L || this < 0) {
        "00"
    } else if (this < 10) {
        "0$this"
    } else {
        "$this"
    }
}

/**
 *判断词汇
 */

fun stringFilter(text: String): String {
    // Every listed punctuation mark, each digit, the control characters and the space itself
    // become a space, while letters and CJK text stay: "Hi,2 you!" gives "Hi   you ".
    val pattern =
        "[ _`~!@#$%^&*()+=|{}:;,\\[|\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？|\\n|\\r|\\t0123456789]".toPattern()
    val matcher = pattern.matcher(text)
    return matcher.replaceAll(" ")
}

fun getWordNum(text: String): Int {
    var wordNumber = 0
    try {
        // Runs of spaces leave empty tokens, and the length check skips them. "Hi   you " yields
        // "Hi" and "you", so the count is 2.
        val tokens: Array<out String>? = stringFilter(
            text
        ).split(" ".toRegex()).toTypedArray()
        if (tokens != null) {
            for (item in tokens) {
                if (item.length > 0 && item != " ") {
                    val words = splitterWorld(item)
                    if (words != null) {
                        for (world in words) {
                            // A piece whose first character is CJK adds its full length, so "你好世界"
                            // counts 4 however the breaker splits it. Any other piece counts 1,
                            // and a mixed piece like "A你" is judged by its first character.
                            if (isCJKWord(world)) {
                                wordNumber += world.length
                            } else {
                                wordNumber += 1
                            }
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        // On an exception, the count reached so far is returned, and the error is reported with
        // the current user id prefixed, or an empty id when no user is cached.
        val user = CacheManager.getUser()
        var userid = "userId="
        if (user != null) {
            userid += user.id
        }
        FirebaseCrashlytics.getInstance().recordException(
            Exception(userid, e)
        )
    }
    return wordNumber
}

fun isCJKWord(text: String): Boolean {
    return text.isNotEmpty() && (isChineseChar(text[0]) || isKoreaChar(text[0]) || isJapaneseChar(
        text[0]
    ))
}

/**
 * 分词方法
 */
fun splitterWorld(text: String): MutableList<String> {
    // On failure, the ICU splitter returns whatever pieces it collected before the error, possibly
    // none.
    return splitterWorldByIcu(text)
}

fun splitterWorldByIcu(text: String): MutableList<String> {
    val result: MutableList<String> = mutableListOf()
    try {
        // The word instance uses the default locale and yields contiguous pieces covering the
        // whole text, spaces and punctuation included: "Hi, you" gives "Hi", ",", " ", "you".
        val wordInstance = BreakIterator.getWordInstance()
        wordInstance.setText(text)
        var start = wordInstance.first()
        var end = wordInstance.next()
        while (end != BreakIterator.DONE) {
            val word = text.substring(start, end)
            result.add(word)
            start = end
            end = wordInstance.next()
        }
    } catch (t: Throwable) {
        FirebaseCrashlytics.getInstance()
            .recordException(Exception("splitterWorldByIcu===error==", t))
    }
    return result
}

fun splitterWorldLetter(text: String): MutableList<String> {
    // Uses java.text.BreakIterator with no try/catch. Its end marker is compared with android.icu
    // BreakIterator.DONE, and both constants are -1.
    val wordInstance = java.text.BreakIterator.getWordInstance()
    wordInstance.setText(text)
    val result: MutableList<String> = mutableListOf()
    var start = wordInstance.first()
    var end = wordInstance.next()
    while (end != BreakIterator.DONE) {
        val word = text.substring(start, end)
        result.add(word)
        start = end
        end = wordInstance.next()
    }
    return result
}


private fun isChineseChar(c: Char): Boolean {
    val ub = Character.UnicodeBlock.of(c)
    return mChineseUnicodeBlocks.contains(ub)
}

private fun isJapaneseChar(c: Char): Boolean {
    val ub = Character.UnicodeBlock.of(c)
    return mJapaneseUnicodeBlocks.contains(ub)
}

/**
 * 获取角色扮演的时间
 */
fun getRolyPlayHistoryItemDate(date: ResultDate, context: Context): String {
    // date.timestamp is formatted as milliseconds here.
    val localDateTimeText = SimpleDateFormat("HH:mm").format(Date(date.timestamp))
    return getMonthDay(date, context) + ", " + localDateTimeText
}

/**
 * 获取课程历史时间
 */
fun getLessonHistoryItemDate(timestamp: Long, context: Context): String {
    val format = SimpleDateFormat("yyyy-MM-dd-HH-mm")
    // The timestamp is taken as seconds and multiplied by 1000. The dashed pattern always splits
    // into 5 parts, so the result is the month-day label followed by ", HH:mm".
    val localDateTimeText = format.format(Date(timestamp * 1000))
    val split: List<String> = localDateTimeText.split("-")
    if (split.size == 5) {
        return getMonthDay(ResultDate(split[0], split[1], split[2], timestamp), context) + ", " +
                split[3] + ":" + split[4]
    }
    return localDateTimeText
}

/**
 * 时长格式化为 时:分:秒
 */
fun getFormatHourMinSec(duration: Long): String {
    // The input is in milliseconds. Hours appear only when above zero, and minutes and seconds
    // always show two digits: 3725000 gives "01:02:05", 65000 gives "01:05" and 0 gives "00:00".
    val totalS = duration / 1000
    val totalM: Long = totalS / 60
    val totalH: Long = totalM / 60

    val remainS: Long = totalS % 60
    val remainM: Long = totalM % 60
    var formatDuration = ""

    formatDuration =
        if (totalH > 0) {
            if (totalH < 10) {
                "0$totalH:"
            } else {
                "$totalH:"
            }
        } else {
            ""
        }

    formatDuration =
        if (remainM > 0) {
            if (remainM < 10) {
                "${formatDuration}0$remainM:"
            } else {
                "$formatDuration$remainM:"
            }
        } else {
            "${formatDuration}00:"
        }

    formatDuration =
        if (remainS > 0) {
            if (remainS < 10) {
                "${formatDuration}0$remainS"
            } else {
                "$formatDuration$remainS"
            }
        } else {
            "${formatDuration}00"
        }

    return formatDuration
}

fun hasP(text: String): Boolean {
    val length = text.length
    if (length < 1) return false
    // Only the first and last characters are tested, against Unicode punctuation or whitespace:
    // ",ab" and "ab " are true, and "a,b" is false. Empty text is false.
    val pattern = Pattern.compile("\\p{P}|\\s+")
    val begin = text.substring(0, 1)
    val beginMatcher = pattern.matcher(begin)
    val end = text.substring(text.length - 1, text.length)
    val endMatcher = pattern.matcher(end)

    return beginMatcher.find() || endMatcher.find()
}

fun getDaysOfWeek(day: String, days: Int): Int {
    val calendar = Calendar.getInstance()
    // Input that is empty or has fewer than three dash parts counts from now. Otherwise the first
    // three parts are parsed as a date at local midnight.
    if (day.isEmpty() || day.split("-").size < 3) {
        calendar.timeInMillis = System.currentTimeMillis() + days * 86400 * 1000

    } else {
        val split = day.split("-")
        val startDate =
            SimpleDateFormat("yyyy-MM-dd").parse(split[0] + "-" + split[1] + "-" + split[2])
        calendar.timeInMillis = startDate.time + days * 86400 * 1000
    }
    // Calendar.SUNDAY is 1, so the result runs from 0 for Sunday to 6 for Saturday. getTodayOfWeek
    // uses the same numbering.
    return calendar.get(Calendar.DAY_OF_WEEK) - 1
}

fun dayString(
    dayOfWeek: Int,
    tv: AppCompatTextView,
    weekAbbrArr: Array<CharSequence>,
    dayResult: Int,
) {
    // dayOfWeek must be a valid index into weekAbbrArr, 0..6 from getDaysOfWeek or getTodayOfWeek.
    tv.text = weekAbbrArr[dayOfWeek]
}

fun getTodayOfWeek(): Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = System.currentTimeMillis()
    return calendar.get(Calendar.DAY_OF_WEEK) - 1
}

/**
 * 常用方法的准备
 */
fun preparationNormal(
    content: AppCompatTextView,
    item: StreakSentence,
    wordClickBlock: WordClickInterface,
) {
    content.setText(null)
    // Setting null first and then BufferType.SPANNABLE guarantees the text can be cast to
    // Spannable below.
    content.setText(item.sentence, TextView.BufferType.SPANNABLE)
    val spannable = content.text as Spannable
    // All spans except the view's change watchers are removed before any are added, so spans
    // from an earlier binding of a reused view cannot stack up.
    spannable.getSpans(0, spannable.length, Any::class.java)
        .filterNot { it is SpanWatcher || it is TextWatcher }
        .forEach { spannable.removeSpan(it) }
    spannable.getSpans(0, spannable.length, ClickableSpan::class.java)
        .forEach { spannable.removeSpan(it) }
    // 日语假名/中文拼音注音
    var furiganasSpanList: MutableList<BaseWordSpan> = ArrayList()
    // Only the branch for the current learning language runs. An entry whose start lies outside
    // the text, or whose end passes it, is skipped silently, and only in-range entries enter
    // furiganasSpanList.
    if (CacheManager.learnJap()) {
        item.hiragana?.furiganas?.forEach {
            if (it.startIndex > -1 && it.startIndex < spannable.length && (it.startIndex + it.len) <= spannable.length) {
                val furiganaSpan: JapWordSpan = JapWordSpan(
                    it.text,
                    sp2px(10f, content.context),
                    it.startIndex,
                    it.startIndex + it.len,
                    false,
                    null,
                    content.context,
                    false
                )
                spannable.setSpan(
                    furiganaSpan,
                    it.startIndex, (it.startIndex + it.len),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                furiganasSpanList.add(furiganaSpan)
            }
        }
    } else if (CacheManager.learnChinese()) {
        item.pinyin?.forEach {
            if (it.startIndex > -1 && it.startIndex < spannable.length && (it.startIndex + it.len) <= spannable.length) {
                val furiganaSpan: PinYinSpan2 = PinYinSpan2(
                    it.pinyin,
                    sp2px(14f, content.context),
                    it.startIndex,
                    it.startIndex + it.len,
                    false,
                    hashMapOf(),
                    content.context,
                    false
                )
                spannable.setSpan(
                    furiganaSpan,
                    it.startIndex, (it.startIndex + it.len),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                furiganasSpanList.add(furiganaSpan)
            }
        }
    }

    // An empty list means no reading span fit the text or the learning language has none, so
    // ordinary word tapping takes over.
    if (furiganasSpanList.isEmpty()) {
        //没有注音的单词，常规的分词
        splitterWorldWithTap(
            item.sentence,
            content,
            wordClickBlock,
            item,
            "StreakPrepBinder",
            true
        )
    }else{
        //有注音的单词，逐字手动处理
        var splitterWordStart=0
        // splitterWordStart moves past each match, so a repeated word maps to its next occurrence:
        // in "go, go" the second "go" is found at 4, not 0. A piece that is not found is skipped
        // without moving the cursor.
        splitterWorld(item.sentence).forEach { text->
            // 核心算法，默认不区分大小写
            var start=spannable.indexOf(text, splitterWordStart, true)
            if(start<0){
                return@forEach
            }
            val end=start+text.length
            splitterWordStart=end
            // Punctuation and space pieces still move the cursor but get no spans.
            if(hasP(text)){
                return@forEach
            }
            while (start<end){
                var coveredByReading=false
                // A character under a reading span marks that span to draw its line and stores a
                // LineItem keyed by the index as a string. If reading spans overlap, the character
                // gets one click span per covering span.
                furiganasSpanList.forEach {
                    if(start>=it.furiganaStart&&start<it.furiganaEnd){
                        it.needShowLine=true
                        // The last LineItem argument is -1f here. preparationSku passes the word's
                        // overall score in that place.
                        it.lineItemList?.set(start.toString(), LineItem(content.paint.color,content.context.resources.getColor(R.color._a8aeba),-1f))
                        addClickSpanNormal(start,start+1,text,spannable,item,wordClickBlock)
                        coveredByReading=true
                    }
                }
                // A character outside every reading span gets its own dash-line span plus a
                // one-character click span.
                if(!coveredByReading){
                    spannable.setSpan(
                        MyDashLineSpan(content.context,content.paint.color,spannable.subSequence(start,start+1).toString(),content.context.resources.getColor(R.color._a8aeba),false),
                        start, start+1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    addClickSpanNormal(start,start+1,text,spannable,item,wordClickBlock)
                }
                start++
            }

        }

    }
}
/**
 * 单独准备技能包的内容
 */
fun preparationSku(
    content: AppCompatTextView,
    item: StreakSentence?,
    sentence: SKAudioResultRsp,
    selfExplicitSplitter3:SelfExplicitSplitter3,
    splitHelper:SplitTextViewHelper,
    wordClickBlock: (SKAudioWord) -> Unit,
) {
    // The text is not reset here. Only ClickableSpans are removed, so the caller must already have
    // set the sentence, and other span types already on it stay.
    val spannable = content.text as Spannable
    spannable.getSpans(0, spannable.length, ClickableSpan::class.java)
        .forEach { spannable.removeSpan(it) }
    // 日语假名/中文拼音注音
    var furiganasSpanList: MutableList<BaseWordSpan> = ArrayList()
    if (CacheManager.learnJap()) {
        if (item != null) {
            item.hiragana?.furiganas?.forEach {
                if (it.startIndex > -1 && it.startIndex < spannable.length && (it.startIndex + it.len) <= spannable.length) {
                    val furiganaSpan: JapWordSpan = JapWordSpan(
                        it.text,
                        sp2px(10f, content.context),
                        it.startIndex,
                        it.startIndex + it.len,
                        false,
                        null,
                        content.context,
                        true
                    )
                    spannable.setSpan(
                        furiganaSpan,
                        it.startIndex, (it.startIndex + it.len),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    furiganasSpanList.add(furiganaSpan)
                }

            }
        }

    } else if (CacheManager.learnChinese()) {
        if (item != null) {
            item.pinyin?.forEach {
                if (it.startIndex > -1 && it.startIndex < spannable.length && (it.startIndex + it.len) <= spannable.length) {
                    val furiganaSpan: PinYinSpan2 = PinYinSpan2(
                        it.pinyin,
                        sp2px(14f, content.context),
                        it.startIndex,
                        it.startIndex + it.len,
                        false,
                        hashMapOf(),
                        content.context,
                        true
                    )
                    spannable.setSpan(
                        furiganaSpan,
                        it.startIndex, (it.startIndex + it.len),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    furiganasSpanList.add(furiganaSpan)
                }
            }
        }
    }

    if (furiganasSpanList.isEmpty()) {
        //没有注音的单词，常规的分词
        selfExplicitSplitter3.updateText(sentence)
        splitHelper.mText=item?.sentence
        splitHelper.splitNewWord(true)
    }else{
        //有注音的单词，逐字手动处理
        var splitterWordStart=0
        val wordList=sentence.result?.words?: listOf()
        for (word in wordList) {
            // 跳过不需要展示的读音类型
            if ((sentence.coreType == "sent.eval.cn" && word.readType != 0 && word.readType != 2) ||
                ((sentence.coreType == "sent.eval" || sentence.coreType == "sent.eval.sp" || sentence.coreType == "sent.eval.jp" || sentence.coreType == "sent.eval.kr" || sentence.coreType == "sent.eval.fr") && word.readType != 0 && word.readType != 3)
            ) {
                continue
            }
            // 核心算法，默认不区分大小写
            var start=spannable.indexOf(word.allWord, splitterWordStart, true)
            if(start<0){
                continue
            }
            val end=start+word.allWord.length
            splitterWordStart=end
            while (start<end){
                var coveredByReading=false
                furiganasSpanList.forEach {
                    if(start>=it.furiganaStart&&start<it.furiganaEnd){
                        it.needShowLine=true
                        // The line colors and value come from the word's overall score, and a
                        // missing score counts as 0.
                        it.lineItemList?.set(start.toString(), LineItem(content.resources.getColor(ChatUtil.getAssessColor(word.scores?.overall?:0)),content.resources.getColor(ChatUtil.getAssessColor(word.scores?.overall?:0)),(word.scores?.overall?:0).toFloat()))
                        addClickSpan(content,start,start+1,word,spannable,wordClickBlock)
                        coveredByReading=true
                    }
                }
                if(!coveredByReading){
                    spannable.setSpan(
                        MyDashLineSpan(content.context,content.context.resources.getColor(ChatUtil.getAssessColor(word.scores?.overall?:0)),spannable.subSequence(start,start+1).toString(),content.context.resources.getColor(ChatUtil.getAssessColor(word.scores?.overall?:0)),true),
                        start, start+1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    addClickSpan(content,start,start+1,word,spannable,wordClickBlock)
                }
                start++
            }

        }
    }
}

fun addClickSpan(
    content: AppCompatTextView,
    indexStart: Int,
    indexEnd: Int,
    word: SKAudioWord,
    spannable: Spannable,
    wordClickBlock: (SKAudioWord) -> Unit,
) {
    // A new SplitTextViewHelper builds the span for each call. The click callback is attached only
    // when the result is a JapClickableSpan, and it forwards only non-null words after logging at
    // error level.
    val clickSpan = SplitTextViewHelper(content).clickableSpan(word) as? JapClickableSpan
    if (clickSpan != null) {
        clickSpan.japWordClick = object : SplitTextViewHelper.WordClick {
            override fun onJapWordClick(word: SKAudioWord?) {
                Log.e(
                    "StreakPrepBinder",
                    "onJapWordClick===Word==${word?.word}===indexStart==${indexStart}"
                )
                if (word != null) {
                    wordClickBlock(word)
                }
            }

        }
    }
    spannable.setSpan(
        clickSpan,
        indexStart,
        indexEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun addClickSpanNormal(
    indexStart: Int,
    indexEnd: Int,
    word: String,
    spannable: Spannable,
    item: StreakSentence,
    wordClickBlock: WordClickInterface,
) {
    // Words that start or end with punctuation or whitespace get no click span. The callback
    // checks the clicked word again, because the word passed at click time may differ.
    if(hasP(word)){
        return
    }
    spannable.setSpan(
        SelfClickableSpan(word, object : WordClickInterface {
            override fun onWordClick(
                word: String,
                textView: TextView?,
                x: Int,
                y: Int,
                w: Int,
                h: Int,
                message: Any,
                startIndex: Int
            ) {
                if(word.trim().isEmpty()||hasP(word)){
                    return
                }
                wordClickBlock.onWordClick(
                    word,
                    textView,
                    x,
                    y,
                    w,
                    h,
                    message,
                    startIndex
                )
            }
        }, item, indexStart, tag)
        ,indexStart, indexEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * 获取派对排行时间差
 */
fun getRankTime(rankTime: Long, context: Context): String {
    var time = ""
    // rankTime is in seconds and is truncated to whole hours before being split into days and
    // hours: 90061 gives 25 hours, shown as 1 day 1 hour. Under one hour still shows 0 days 1
    // hour.
    val recycleHour = (rankTime / 60) / 60
    //时
    val timeHour = recycleHour % 24
    //天
    val timeDay = recycleHour / 24
    if (timeDay > 0) {
        time = "${timeDay}${context.resources.getString(R.string.league_d)} " +
                "${timeHour}${context.resources.getString(R.string.league_h)}"
    } else {
        if (timeHour > 0) {
            time = "0${context.resources.getString(R.string.league_d)} " +
                    "${timeHour}${context.resources.getString(R.string.league_h)}"
        } else {
            time = "0${context.resources.getString(R.string.league_d)} " +
                    "1${context.resources.getString(R.string.league_h)}"
        }
    }

    return time
}

fun getLevelTitle(context: Context, rank: Int): String {
    var title = ""
    // Ranks outside 1..9 give "".
    when (rank) {
        1 -> {
            title = context.resources.getString(R.string.league_rank_title_one)
        }

        2 -> {
            title = context.resources.getString(R.string.league_rank_title_two)
        }

        3 -> {
            title = context.resources.getString(R.string.league_rank_title_three)
        }

        4 -> {
            title = context.resources.getString(R.string.league_rank_title_four)
        }

        5 -> {
            title = context.resources.getString(R.string.league_rank_title_five)
        }

        6 -> {
            title = context.resources.getString(R.string.league_rank_title_six)
        }

        7 -> {
            title = context.resources.getString(R.string.league_rank_title_seven)
        }

        8 -> {
            title = context.resources.getString(R.string.league_rank_title_eight)
        }

        9 -> {
            title = context.resources.getString(R.string.league_rank_title_nine)
        }
    }
    return title
}

fun getLearnLevelTitle(context: Context, level: Int): String {
    var title = ""
    // Levels 2, 3 and 4 have their own titles. Every other value, 1 and 0 included, falls to the
    // else title, and getLearnLevelDetail maps levels the same way.
    title = when (level) {
        2 -> {
            context.resources.getString(R.string.v_46_6)
        }

        3 -> {
            context.resources.getString(R.string.v_46_8)
        }

        4 -> {
            context.resources.getString(R.string.v_46_10)
        }

        else -> {
            context.resources.getString(R.string.v_46_4)
        }
    }
    return title
}

fun getLearnLevelDetail(context: Context, level: Int): String {
    var title = ""
    title = when (level) {
        2 -> {
            context.resources.getString(R.string.v_46_7)
        }

        3 -> {
            context.resources.getString(R.string.v_46_9)
        }

        4 -> {
            context.resources.getString(R.string.v_46_11)
        }

        else -> {
            context.resources.getString(R.string.v_46_5)
        }
    }
    return title
}

fun startBtScaleAnimation(
    view: View,
    animationEndListener: () -> Unit,
    toXy: Float = 0.98f,
) {
    // The view shrinks about its center from full size to toXy in 70 ms. Because fillAfter is
    // false, it snaps back when the animation ends, and the listener fires then.
    val animation = ScaleAnimation(
        //x轴初始值
        1f,
        //x轴收缩后的结束值
        toXy,
        //y轴初始值
        1f,
        //y轴收缩后的结束值
        toXy,
        //缩放的基点X的类型
        Animation.RELATIVE_TO_SELF,
        //缩放的基点X的位置
        0.5f,
        //缩放的基点Y的类型
        Animation.RELATIVE_TO_SELF,
        //缩放的基点Y的位置
        0.5f
    )
    animation.duration = 70
    //动画结束后回归原位
    animation.fillAfter = false
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            animationEndListener()
        }

        override fun onAnimationRepeat(animation: Animation?) {}

    })
    // Clearing first cancels a press animation still running on the view before the new one
    // starts.
    view.clearAnimation()
    view.startAnimation(animation)
}

fun getLearnPurposeList(context: Context): MutableList<Option> {
    // Ids 1..6 in fixed order. Each option's selected flag comes from the cached learn purpose.
    val list: MutableList<Option> = ArrayList()
    list.add(getLearnPurposeOption(context, 1))
    list.add(getLearnPurposeOption(context, 2))
    list.add(getLearnPurposeOption(context, 3))
    list.add(getLearnPurposeOption(context, 4))
    list.add(getLearnPurposeOption(context, 5))
    list.add(getLearnPurposeOption(context, 6))
    return list
}

fun getLearnPurposeOption(context: Context, id: Int): Option {
    val option: Option
    val learnPurpose = CacheManager.getLearnPurpose()
    // An unknown id builds the same option as id 1, selected state included.
    option = when (id) {
        1 -> {
            Option(
                id = 1,
                voteId = 1,
                iconRes = R.drawable.ic_opt_travel,
                sequence = 1,
                transletNameDisplay = context.resources.getString(R.string.v_47_18),
                selected = learnPurpose == 1
            )
        }

        2 -> {
            Option(
                id = 2,
                voteId = 1,
                iconRes = R.drawable.ic_opt_advance,
                sequence = 2,
                transletNameDisplay = context.resources.getString(R.string.v_47_19),
                selected = learnPurpose == 2
            )
        }

        3 -> {
            Option(
                id = 3,
                voteId = 1,
                iconRes = R.drawable.ic_opt_adapt,
                sequence = 3,
                transletNameDisplay = context.resources.getString(R.string.v_47_20),
                selected = learnPurpose == 3
            )
        }

        4 -> {
            Option(
                id = 4,
                voteId = 1,
                iconRes = R.drawable.ic_opt_study,
                sequence = 4,
                transletNameDisplay = context.resources.getString(R.string.v_47_21),
                selected = learnPurpose == 4
            )
        }

        5 -> {
            Option(
                id = 5,
                voteId = 1,
                iconRes = R.drawable.ic_opt_keep,
                sequence = 5,
                transletNameDisplay = context.resources.getString(R.string.v_47_22),
                selected = learnPurpose == 5
            )
        }

        6 -> {
            Option(
                id = 6,
                voteId = 1,
                iconRes = R.drawable.ic_opt_chat,
                sequence = 6,
                transletNameDisplay = context.resources.getString(R.string.v_47_23),
                selected = learnPurpose == 6
            )
        }

        else -> {
            Option(
                id = 1,
                voteId = 1,
                iconRes = R.drawable.ic_opt_travel,
                sequence = 1,
                transletNameDisplay = context.resources.getString(R.string.v_47_18),
                selected = learnPurpose == 1
            )
        }
    }
    return option
}

fun getYourCurrentLevelList(context: Context): MutableList<YouLanguageLevel> {
    val list: MutableList<YouLanguageLevel> = ArrayList()
    // Fixed order A1..C1. getCurrentLevel maps any unknown code to the A1 entry.
    list.add(getCurrentLevel(context, "A1"))
    list.add(getCurrentLevel(context, "A2"))
    list.add(getCurrentLevel(context, "B1"))
    list.add(getCurrentLevel(context, "B2"))
    list.add(getCurrentLevel(context, "C1"))
    return list
}

fun getCurrentLevel(context: Context, level: String): YouLanguageLevel {
    return when (level) {
        "A2" -> {
            YouLanguageLevel(
                R.drawable.ic_lan_le_a2,
                context.resources.getString(R.string.v_47_13),
                "A2",
                context.resources.getString(R.string.v_48_71)
            )
        }

        "B1" -> {
            YouLanguageLevel(
                R.drawable.ic_lan_le_b1,
                context.resources.getString(R.string.v_47_14),
                "B1",
                context.resources.getString(R.string.v_48_72)
            )
        }

        "B2" -> {
            YouLanguageLevel(
                R.drawable.ic_lan_le_b2,
                context.resources.getString(R.string.v_47_15),
                "B2",
                context.resources.getString(R.string.v_48_73)
            )
        }

        "C1" -> {
            YouLanguageLevel(
                R.drawable.ic_lan_le_c1,
                context.resources.getString(R.string.v_47_16),
                "C1",
                context.resources.getString(R.string.v_48_74)
            )
        }

        else -> {
            YouLanguageLevel(
                R.drawable.ic_lan_le_a1,
                context.resources.getString(R.string.v_47_12),
                "A1",
                context.resources.getString(R.string.v_48_70)
            )
        }
    }
}

fun compLearnPurposeData(context: Context, list: MutableList<Option>): String {
    var str = ""
    val learnPurpose = CacheManager.getLearnPurpose()
    var savedSubIds = CacheManager.getLearnPurposeSub(learnPurpose)
    var strBuilder = StringBuilder()
    // Only the option whose id equals the cached purpose is used. Its sub-options are appended in
    // the order of the saved sub ids, not the list's order, and a saved id with no match is
    // skipped.
    for (item in list) {
        if (item.id == learnPurpose) {
            val subList = item.subList
            if (subList != null) {
                if (savedSubIds != null) {
                    for (subId in savedSubIds) {
                        for (subOption in subList) {
                            if (subOption.id == subId){
                                strBuilder.append(subOption.transletNameDisplay?:"").append(",")
                                break
                            }
                        }
                    }
                }
            }
            break
        }
    }
    // Drops the single trailing comma, so ["x","y"] gives "x,y". If nothing matched, the default
    // string is returned instead.
    str = if(strBuilder.isNotEmpty() && strBuilder.last()==',' ) strBuilder.substring(0,strBuilder.length-1) else strBuilder.toString()
    return if (str.isEmpty()) context.resources.getString(R.string.v_48_51) else str
}

fun textToPlaySpannable(
    textView: AppCompatTextView,
    text: String,
    playDrawable: PlayDrawable,
    playClick: () -> Unit,
) {
    val startChar = "<"
    val endChar = ">"
    // Uses the first "<" and the first ">" after it. The pair must enclose at least one character,
    // so "<>" falls through to the plain form below.
    val startChar_index = text.indexOf(startChar)
    val endChar_index = text.indexOf(endChar, startChar_index)
    if (startChar_index > -1 && endChar_index > -1 && endChar_index > (startChar_index + 1) && endChar_index < text.length) {
        var changeString = text.substring(startChar_index + 1, endChar_index)
        if (changeString.length > 0) {
            // The brackets are removed and the inner text keeps its start index: "Say <hello> now"
            // becomes "Say hello now", with styling over 4..9.
            var tempText = text.replaceRange(
                startChar_index,
                endChar_index + 1,
                changeString
            )
            var spannableString: SpannableString = SpannableString(tempText + ("/ImageSpan/"))
            // The marker appended at the end is found by its first occurrence, so text that
            // already contains "/ImageSpan/" gets the icon there instead.
            var start = spannableString.indexOf("/ImageSpan/")
            var end = start + "/ImageSpan/".length
            // If the font cannot be loaded, only the black color is applied to the inner text.
            ResourcesCompat.getFont(textView.context, R.font.honor_sans_bold)?.let {
                spannableString.setSpan(
                    CustomTypefaceSpan(it),
                    startChar_index,
                    startChar_index + changeString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spannableString.setSpan(
                ForegroundColorSpan(
                    textView.resources.getColor(
                        R.color.black
                    )
                ), startChar_index, startChar_index + changeString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                PlayImageSpan(playDrawable) {
                    playClick()
                }, start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableString
            textView.movementMethod = PreparationClickSpanMovementMethod.getInstance()
            return
        }
    }
    // With no usable bracket pair, the whole text stays plain and only the play icon is appended.
    var spannableString: SpannableString = SpannableString(text + ("/ImageSpan/"))

    var start = spannableString.indexOf("/ImageSpan/")
    var end = start + "/ImageSpan/".length
    spannableString.setSpan(
        PlayImageSpan(playDrawable) {
            playClick()
        }, start, end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    textView.text = spannableString
    textView.movementMethod = PreparationClickSpanMovementMethod.getInstance()
}

fun getStringByLocale(context: Context, stringResId: Int, languageCode: String): String {
    val locals = languageCode.split("-")
    // "pt-BR" becomes Locale("pt", "BR") and "fr" becomes Locale("fr"). Parts after the second are
    // ignored.
    var locale = if (locals.size == 1) Locale(languageCode) else Locale(locals[0], locals[1])
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocale(locale)
    // The string is read from a copied configuration context, so the app's own locale is not
    // changed.
    return context.createConfigurationContext(configuration).resources.getString(stringResId)
}

fun getStudyTime(studyTime: Int, context: Context): String {
    // studyTime is in seconds. Zero units are left out, so 3725 gives hours 1, minutes 2, seconds
    // 5, and 0 gives "".
    // 计算小时数
    var hours = studyTime / 60 / 60;
    // 计算剩余的分钟数
    var minutes = (studyTime / 60) % 60;
    //计算剩余的秒数
    var seconds = studyTime % 60;
    // Each unit comes from its own resource suffix, so the separators between units depend on the
    // resource text.
    return (if (hours > 0) "${hours}" + context.resources.getString(R.string.v_545_43) else "") +
            (if (minutes > 0) "${minutes}" + context.resources.getString(R.string.v_545_44) else "") +
            (if (seconds > 0) "${seconds}" + context.resources.getString(R.string.v_545_45) else "")


}

private fun isKoreaChar(inputStr: Char): Boolean {
    // The first range excludes both end values. The second range includes both.
    return (inputStr > 0x3130u.toInt().toChar() && inputStr < 0x318fu.toInt()
        .toChar()) ||  //韩文字符集
            (inputStr >= 0xAC00u.toInt().toChar() && inputStr <= 0xD7A3u.toInt().toChar()) //韩文字符集
}

// Receiver forms of the functions above: callers call them on their first argument (as
// extensions) as well as with it. Each delegates to the function it names.

@JvmName("toastRes")
fun Int.toast(duration: Int = Toast.LENGTH_SHORT) = toast(this, duration)

@JvmName("toastText")
fun String.toast() = toast(this)

@JvmName("hideSoftInputOf")
fun Activity.hideSoftInput() = hideSoftInput(this)

@JvmName("showSoftInputOf")
fun View.showSoftInput() = showSoftInput(this)

/**
 * The getter is renamed because it would otherwise compile to getContent(EditText), the same
 * signature as EditText?.getContent().
 */
val EditText?.content: String
    @JvmName("contentOf") get() = getContent()

@JvmName("editGetFocusOf")
fun EditText?.editGetFocus() = editGetFocus(this)

@JvmName("copyClipboardOf")
fun Context.copyClipboard(text: String) = copyClipboard(this, text)

/**
 * Renamed for the same reason: its getter would otherwise clash with Boolean?.getVisibility() as
 * getVisibility(Boolean).
 */
val Boolean?.visibility: Int
    @JvmName("visibilityOf") get() = getVisibility()

@JvmName("dp2pxOf")
fun Context.dp2px(dipValue: Float): Int = dp2px(this, dipValue)

val ResultDate.isToday: Boolean
    @JvmName("isTodayOf") get() = getIsToday(this)

@JvmName("getDailyLessonItemDateDesOf")
fun ResultDate.getDailyLessonItemDateDes(context: Context): String = getDailyLessonItemDateDes(this, context)

@JvmName("startVibratorOf")
fun Context.startVibrator(time: Long, force: Boolean = false) = startVibrator(this, time, force)

/**
 * The receiver is the day offset, so 1.getToDayByPluDay() gives tomorrow's year, month and day.
 */
@JvmName("getToDayByPluDayOf")
fun Int.getToDayByPluDay(): Triple<Int, Int, Int> = getToDayByPluDay(this)

@JvmName("getWordNumOf")
fun String.getWordNum(): Int = getWordNum(this)

@JvmName("getRolyPlayHistoryItemDateOf")
fun ResultDate.getRolyPlayHistoryItemDate(context: Context): String = getRolyPlayHistoryItemDate(this, context)

@JvmName("getLessonHistoryItemDateOf")
fun Long.getLessonHistoryItemDate(context: Context): String = getLessonHistoryItemDate(this, context)

@JvmName("getFormatHourMinSecOf")
fun Long.getFormatHourMinSec(): String = getFormatHourMinSec(this)

@JvmName("hasPOf")
fun String.hasP(): Boolean = hasP(this)

/**
 * Forwards with the text view as its first argument, so both call styles run the same span setup.
 */
@JvmName("preparationNormalOf")
fun AppCompatTextView.preparationNormal(item: StreakSentence, wordClickBlock: WordClickInterface) =
    preparationNormal(this, item, wordClickBlock)

@JvmName("preparationSkuOf")
fun AppCompatTextView.preparationSku(
    item: StreakSentence?, sentence: SKAudioResultRsp, selfExplicitSplitter3: SelfExplicitSplitter3,
    splitHelper: SplitTextViewHelper, wordClickBlock: (SKAudioWord) -> Unit,
) = preparationSku(this, item, sentence, selfExplicitSplitter3, splitHelper, wordClickBlock)

@JvmName("getRankTimeOf")
fun Long.getRankTime(context: Context): String = getRankTime(this, context)

@JvmName("getLevelTitleOf")
fun Context.getLevelTitle(rank: Int): String = getLevelTitle(this, rank)

@JvmName("startBtScaleAnimationOf")
fun View.startBtScaleAnimation(animationEndListener: () -> Unit, toXy: Float = 0.98f) =
    startBtScaleAnimation(this, animationEndListener, toXy)

@JvmName("getLearnPurposeListOf")
fun Context.getLearnPurposeList(): MutableList<Option> = getLearnPurposeList(this)

@JvmName("getLearnPurposeOptionOf")
fun Context.getLearnPurposeOption(id: Int): Option = getLearnPurposeOption(this, id)

@JvmName("getYourCurrentLevelListOf")
fun Context.getYourCurrentLevelList(): MutableList<YouLanguageLevel> = getYourCurrentLevelList(this)

@JvmName("getCurrentLevelOf")
fun Context.getCurrentLevel(level: String): YouLanguageLevel = getCurrentLevel(this, level)

@JvmName("compLearnPurposeDataOf")
fun Context.compLearnPurposeData(list: MutableList<Option>): String = compLearnPurposeData(this, list)

@JvmName("textToPlaySpannableOf")
fun AppCompatTextView.textToPlaySpannable(text: String, playDrawable: PlayDrawable, playClick: () -> Unit) =
    textToPlaySpannable(this, text, playDrawable, playClick)

/**
 * Forwards to the ICU-based splitter, so its failure rule (pieces collected so far) holds here
 * too.
 */
@JvmName("splitterWorldOf")
fun String.splitterWorld(): MutableList<String> = splitterWorld(this)
