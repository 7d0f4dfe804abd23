/*
 * Defines the Room database that holds the single chat_message table for ChatMessage rows at
 * schema version 14, with type converters that turn nested ChatMessage fields into column values.
 * getInstance builds one shared instance the first time it is called, and every DAO call goes
 * through that instance. buildDatabase registers one migration per version step from 1 to 14. Room
 * chains these to bring an older database file up to date, and each step only adds columns with
 * ALTER TABLE. updateAiAudioUrl writes through the shared instance on a background coroutine and
 * reports failures to Crashlytics instead of throwing.
 */
package com.solravan.ai.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The version must equal the endVersion of the last registered migration. If it is raised without
 * a matching migration, Room finds no upgrade path and fails to open the existing file.
 * exportSchema = false means no schema JSON is written at build time.
 */
@Database(
    entities = [ChatMessage::class],
    version = 14, exportSchema = false
)
@TypeConverters(
    GrammarCheckRetConverter::class,
    AudioVisemeConverter::class,
    HiraganaConverter::class,
    VoiceRecognizeRetConverter::class,
    VoiceRecognizeRet2Converter::class,
    SKVoiceRecognizeRetConverter::class,
    PinYinConverter::class,
)
abstract class AppDatabase : RoomDatabase() {
    //表 chat_message
    abstract fun chatMessageDao(): ChatMessageDao

    companion object {
        const val TAG = "AppDatabase"

        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Double-checked locking: the outer check skips the lock once the database exists, and the
         * inner check stops two threads that both saw null from building two databases. Only the
         * context passed on the first successful call is used.
         */
        fun getInstance(context: Context): AppDatabase {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = buildDatabase(context)
                    }
                }
            }
            return instance!!
        }

        /**
         * Room runs registered migrations in sequence from the file's version, so a version 5 file
         * runs mig5_6, mig6_7 and so on through mig13_14. allowMainThreadQueries stops Room from
         * throwing when the non-suspend DAO methods run on the main thread.
         */
        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java, DATABASE_NAME
            )
                .allowMainThreadQueries()
                .addMigrations(mig1_2)
                .addMigrations(mig2_3)
                .addMigrations(mig3_4)
                .addMigrations(mig4_5)
                .addMigrations(mig5_6)
                .addMigrations(mig6_7)
                .addMigrations(mig7_8)
                .addMigrations(mig8_9)
                .addMigrations(mig9_10)
                .addMigrations(mig10_11)
                .addMigrations(mig11_12)
                .addMigrations(mig12_13)
                .addMigrations(mig13_14)
                .build()
        }

        /**
         * SQLite requires a DEFAULT for each NOT NULL column added by ALTER TABLE, and existing
         * rows take that default. Nullable columns get NULL. After migrating, Room compares the
         * table with ChatMessage's declared columns, so names, types and nullability here must
         * match the entity exactly.
         */
        private val mig1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val columnSql1 =
                    "ALTER TABLE chat_message ADD COLUMN audio_path TEXT NOT NULL DEFAULT \"\";"
                database.execSQL(columnSql1)

                val columnSql2 =
                    "ALTER TABLE chat_message ADD COLUMN grammar_check_ret INTEGER;"
                database.execSQL(columnSql2)

                val columnSql3 =
                    "ALTER TABLE chat_message ADD COLUMN voice_recognize_ret TEXT;"
                database.execSQL(columnSql3)
            }
        }

        /**
         * Existing rows get -1 in all four id and sequence columns. Because getChatMessages sorts
         * by sequence, every migrated row in one conversation shares the same sort key.
         */
        private val mig2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {

                val columnSql1 =
                    "ALTER TABLE chat_message ADD COLUMN previous_message_id INTEGER NOT NULL DEFAULT -1;"
                database.execSQL(columnSql1)

                val columnSql2 =
                    "ALTER TABLE chat_message ADD COLUMN message_id INTEGER NOT NULL DEFAULT -1;"
                database.execSQL(columnSql2)

                val columnSql3 =
                    "ALTER TABLE chat_message ADD COLUMN previous_sequence INTEGER NOT NULL DEFAULT -1;"
                database.execSQL(columnSql3)

                val columnSql4 =
                    "ALTER TABLE chat_message ADD COLUMN sequence INTEGER NOT NULL DEFAULT -1;"
                database.execSQL(columnSql4)

                // Pre-existing rows get 'English', so they are only returned by queries that pass
                // learnLanguage = "English".
                val columnSql5 =
                    "ALTER TABLE chat_message ADD COLUMN learn_language TEXT NOT NULL DEFAULT 'English';"
                database.execSQL(columnSql5)
            }
        }

        /**
         * These four counters are the columns getLastChatMsgIdInfo reads, and migrated rows report
         * -1 for each.
         */
        private val mig3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {

                val columnSql1 =
                    "ALTER TABLE chat_message ADD COLUMN interest INTEGER NOT NULL DEFAULT -1;"
                database.execSQL(columnSql1)

                val columnSql2 =
                    "ALTER TABLE chat_message ADD COLUMN max_interest INTEGER NOT NULL DEFAULT -1;"
                database.execSQL(columnSql2)

                val columnSql3 =
                    "ALTER TABLE chat_message ADD COLUMN left_times INTEGER NOT NULL DEFAULT -1;"
                database.execSQL(columnSql3)

                val columnSql4 =
                    "ALTER TABLE chat_message ADD COLUMN max_times INTEGER NOT NULL DEFAULT -1;"
                database.execSQL(columnSql4)
            }
        }

        private val mig4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The catch prints the error and rethrows it, so the failure still reaches Room
                // and opening the database fails. Without the rethrow, opening would continue with
                // only some columns added.
                try {

                    val columnSql1 =
                        "ALTER TABLE chat_message ADD COLUMN voice_recognize_ret2 TEXT;"
                    database.execSQL(columnSql1)

                    val columnSql2 =
                        "ALTER TABLE chat_message ADD COLUMN voice_recognize_text TEXT NOT NULL DEFAULT '';"
                    database.execSQL(columnSql2)

                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }

            }
        }

        /**
         * Migrated rows get chat_type 1, so deleteDailyLessonChatMessages, which matches chat_type
         * 9, never removes them. They also get streak_lesson_id -1, so getChatMessages returns
         * them only when dailyLessonId is -1.
         */
        private val mig5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    val columnSql1 =
                        "ALTER TABLE chat_message ADD COLUMN chat_type INTEGER NOT NULL DEFAULT 1;"
                    database.execSQL(columnSql1)

                    val columnSql2 =
                        "ALTER TABLE chat_message ADD COLUMN streak_lesson_id INTEGER NOT NULL DEFAULT -1;"
                    database.execSQL(columnSql2)

                    val columnSql3 =
                        "ALTER TABLE chat_message ADD COLUMN year INTEGER NOT NULL DEFAULT -1;"
                    database.execSQL(columnSql3)
                    val columnSql4 =
                        "ALTER TABLE chat_message ADD COLUMN month INTEGER NOT NULL DEFAULT -1;"
                    database.execSQL(columnSql4)
                    val columnSql5 =
                        "ALTER TABLE chat_message ADD COLUMN day INTEGER NOT NULL DEFAULT -1;"
                    database.execSQL(columnSql5)
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }


            }
        }

        /**
         * hiragana is nullable text holding HiraganaConverter's JSON, and romaji defaults to an
         * empty string.
         */
        private val mig6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    val sql1 =
                        "ALTER TABLE chat_message ADD COLUMN hiragana TEXT;"
                    database.execSQL(sql1)
                    val sql2 =
                        "ALTER TABLE chat_message ADD COLUMN romaji TEXT NOT NULL DEFAULT '';"
                    database.execSQL(sql2)
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }

            }
        }

        /**
         * Photo dimensions default to 0, and both photo paths default to empty strings for
         * existing rows.
         */
        private val mig7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {

                    val sql1 =
                        "ALTER TABLE chat_message ADD COLUMN width INTEGER NOT NULL DEFAULT 0;"
                    database.execSQL(sql1)
                    val sql2 =
                        "ALTER TABLE chat_message ADD COLUMN height INTEGER NOT NULL DEFAULT 0;"
                    database.execSQL(sql2)
                    val sql3 =
                        "ALTER TABLE chat_message ADD COLUMN local_photo_path TEXT NOT NULL DEFAULT '';"
                    database.execSQL(sql3)
                    val sql4 =
                        "ALTER TABLE chat_message ADD COLUMN server_photo_path TEXT NOT NULL DEFAULT '';"
                    database.execSQL(sql4)

                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }

            }
        }

        /**
         * Adds the nullable column that updateSKAudioRecognizeRet, updateVoiceRecognizeRet2 and
         * updateVoiceRecognizeRet23 write.
         */
        private val mig8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {

                    val sql1 =
                        "ALTER TABLE chat_message ADD COLUMN sk_voice_recognize_ret2 TEXT;"
                    database.execSQL(sql1)

                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }

            }
        }

        /**
         * One variable is reused for three statements, which run in order. Room checks these
         * column names as written against ChatMessage's declared names, so renaming either side
         * alone fails validation.
         */
        private val mig9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {

                    var sql1 =
                        "ALTER TABLE chat_message ADD COLUMN nextMessageId INTEGER NOT NULL DEFAULT -1;"
                    database.execSQL(sql1)
                    sql1 =
                        "ALTER TABLE chat_message ADD COLUMN filterText TEXT;"
                    database.execSQL(sql1)
                    sql1 =
                        "ALTER TABLE chat_message ADD COLUMN translate_content TEXT NOT NULL DEFAULT '';"
                    database.execSQL(sql1)
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }

            }
        }

        /**
         * Nullable text column for the value stored through PinYinConverter.
         */
        private val mig10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {

                    val sql2 =
                        "ALTER TABLE chat_message ADD COLUMN pin_yin_item_list TEXT;"
                    database.execSQL(sql2)
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }

            }
        }

        /**
         * audio_offset_viseme_list holds AudioVisemeConverter's JSON and is written together with
         * message_audio_url by updateAudioChatMessage.
         */
        private val mig11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {

                    var sql2 =
                        "ALTER TABLE chat_message ADD COLUMN audio_offset_viseme_list TEXT;"
                    database.execSQL(sql2)
                    sql2 =
                        "ALTER TABLE chat_message ADD COLUMN user_msg_audio_url TEXT NOT NULL DEFAULT '';"
                    database.execSQL(sql2)
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }

            }
        }

        /**
         * Existing rows get user_audio_duration 0, teach_err_mode 1 and is_teach_err_msg 0.
         */
        private val mig12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {

                    var sql2 =
                        "ALTER TABLE chat_message ADD COLUMN user_audio_duration INTEGER NOT NULL DEFAULT 0;"
                    database.execSQL(sql2)
                    sql2 =
                        "ALTER TABLE chat_message ADD COLUMN teach_err_mode INTEGER NOT NULL DEFAULT 1;"
                    database.execSQL(sql2)
                    sql2 =
                        "ALTER TABLE chat_message ADD COLUMN is_teach_err_msg INTEGER NOT NULL DEFAULT 0;"
                    database.execSQL(sql2)
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }

            }
        }

        /**
         * Adds the column written by updateGreatOrNotSelectedChatMessage, with -1 for existing
         * rows. A further schema change needs version 15, a 14-to-15 migration and its
         * registration in buildDatabase.
         */
        private val mig13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    val sql2 =
                        "ALTER TABLE chat_message ADD COLUMN greate_or_not_selected INTEGER NOT NULL DEFAULT -1;"
                    database.execSQL(sql2)
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }

            }
        }

        /**
         * Returns at once and runs the update on the IO dispatcher. If getInstance has not been
         * called yet, instance is null and nothing is written. The DAO query only fills an empty
         * message_audio_url, so the first URL stored for a message stays. Errors are recorded and
         * not rethrown.
         */
        fun updateAiAudioUrl(url: String, msgId: Long) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    instance?.chatMessageDao()
                        ?.updateAiAudioUrlChatMessage(msgId, url)
                } catch (error: Throwable) {
                    // The message carries the id, so msgId 42 gives
                    // "updateAudioUrl==error==messageId==42", and the original error is kept as
                    // the cause.
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.recordException(Exception("updateAudioUrl==error==messageId==${msgId}",error))
                }

            }
        }

    }


}
