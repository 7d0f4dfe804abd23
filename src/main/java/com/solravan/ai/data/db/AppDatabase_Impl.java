/*
 * Opens the chat message store through Room and keeps it consistent with ChatMessage. The open
 * delegate creates chat_message and the master table on a new file, drops FTS sync triggers before
 * migrations, starts change tracking on each open, and checks the table on disk against the
 * expected columns. chat_message is the only table named anywhere here: in tracking, in clearing
 * and in the DAO, which is created once and shared.
 */
package com.solravan.ai.data.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for the chat_message table, version 14. The table created here for a new install
 * must equal the one migrations 1 to 14 leave on an older install, because onValidateSchema checks
 * both against the same column list after opening.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile for the double-checked creation in chatMessageDao.
  private volatile ChatMessageDao _chatMessageDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 14 tells Room which migrations an older file needs. Room compares the two hash
    // arguments with the hash stored in room_master_table when it opens the file.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(14, "9286525db0124abcc81659a5447a56f6", "9286525db0124abcc81659a5447a56f6") {
      // Runs only on a new, empty file; an existing file at an older version goes through
      // migrations instead.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Column types and NOT NULL follow ChatMessage and the migrations: grammar_check_ret was
        // added without NOT NULL by migration 1 to 2, so it stays nullable here too.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `chat_message` (`msg_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg_timestamp` INTEGER NOT NULL, `uid` TEXT NOT NULL, `role_id` TEXT NOT NULL, `topic_id` INTEGER NOT NULL, `msg_sender` INTEGER NOT NULL, `msg_type` INTEGER NOT NULL, `msg_text` TEXT NOT NULL, `msg_audio_url` TEXT NOT NULL, `audio_path` TEXT NOT NULL, `previous_message_id` INTEGER NOT NULL, `message_id` INTEGER NOT NULL, `previous_sequence` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `learn_language` TEXT NOT NULL, `translate_content` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `local_photo_path` TEXT NOT NULL, `server_photo_path` TEXT NOT NULL, `grammar_check_ret` INTEGER, `voice_recognize_ret` TEXT, `voice_recognize_ret2` TEXT, `voice_recognize_text` TEXT NOT NULL, `interest` INTEGER NOT NULL, `max_interest` INTEGER NOT NULL, `left_times` INTEGER NOT NULL, `max_times` INTEGER NOT NULL, `chat_type` INTEGER NOT NULL, `streak_lesson_id` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hiragana` TEXT, `romaji` TEXT NOT NULL, `sk_voice_recognize_ret2` TEXT, `nextMessageId` INTEGER NOT NULL, `filterText` TEXT, `pin_yin_item_list` TEXT, `audio_offset_viseme_list` TEXT, `user_msg_audio_url` TEXT NOT NULL, `user_audio_duration` INTEGER NOT NULL, `teach_err_mode` INTEGER NOT NULL, `is_teach_err_msg` INTEGER NOT NULL, `greate_or_not_selected` INTEGER NOT NULL)");
        // room_master_table keeps the schema hash in the file, so the next open can compare it
        // with the delegate's.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so writing again replaces the hash
        // instead of adding another row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9286525db0124abcc81659a5447a56f6')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only chat_message is dropped; room_master_table is not touched here.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chat_message`");
      }

      // Empty: nothing is seeded after the tables are first created.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Sets up invalidation tracking on this connection, so later writes to chat_message can
        // notify observers of queries on it.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Runs before the first migration step and removes Room's full-text sync triggers from the
        // file.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Runs after creation or migration, and its result decides whether the open succeeds.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Default values are not compared: a column declared here has none, while the migrations
        // add their columns with DEFAULT clauses.
        final Map<String, TableInfo.Column> _columnsChatMessage = new HashMap<String, TableInfo.Column>(45);
        // Primary-key position 1 marks msg_id as the key. Every other column has 0, so the key is
        // this one column alone.
        _columnsChatMessage.put("msg_id", new TableInfo.Column("msg_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("msg_timestamp", new TableInfo.Column("msg_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("role_id", new TableInfo.Column("role_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("topic_id", new TableInfo.Column("topic_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("msg_sender", new TableInfo.Column("msg_sender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("msg_type", new TableInfo.Column("msg_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("msg_text", new TableInfo.Column("msg_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("msg_audio_url", new TableInfo.Column("msg_audio_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("audio_path", new TableInfo.Column("audio_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("previous_message_id", new TableInfo.Column("previous_message_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("previous_sequence", new TableInfo.Column("previous_sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("learn_language", new TableInfo.Column("learn_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("translate_content", new TableInfo.Column("translate_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("local_photo_path", new TableInfo.Column("local_photo_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("server_photo_path", new TableInfo.Column("server_photo_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The third argument is NOT NULL. false matches this column having no NOT NULL in the
        // CREATE statement; if a migration left it NOT NULL, the tables would differ and opening
        // would fail.
        _columnsChatMessage.put("grammar_check_ret", new TableInfo.Column("grammar_check_ret", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("voice_recognize_ret", new TableInfo.Column("voice_recognize_ret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("voice_recognize_ret2", new TableInfo.Column("voice_recognize_ret2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("voice_recognize_text", new TableInfo.Column("voice_recognize_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("interest", new TableInfo.Column("interest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("max_interest", new TableInfo.Column("max_interest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("left_times", new TableInfo.Column("left_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("max_times", new TableInfo.Column("max_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("chat_type", new TableInfo.Column("chat_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("streak_lesson_id", new TableInfo.Column("streak_lesson_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("hiragana", new TableInfo.Column("hiragana", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("romaji", new TableInfo.Column("romaji", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("sk_voice_recognize_ret2", new TableInfo.Column("sk_voice_recognize_ret2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Names are matched exactly, so this camel-case column must keep the same spelling here,
        // in the CREATE statement and in any migration that adds it.
        _columnsChatMessage.put("nextMessageId", new TableInfo.Column("nextMessageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("filterText", new TableInfo.Column("filterText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("pin_yin_item_list", new TableInfo.Column("pin_yin_item_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("audio_offset_viseme_list", new TableInfo.Column("audio_offset_viseme_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("user_msg_audio_url", new TableInfo.Column("user_msg_audio_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("user_audio_duration", new TableInfo.Column("user_audio_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("teach_err_mode", new TableInfo.Column("teach_err_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("is_teach_err_msg", new TableInfo.Column("is_teach_err_msg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This is the last of the 45 columns, which is also the map's initial size. A column
        // present on disk but left out of this map makes the comparison fail.
        _columnsChatMessage.put("greate_or_not_selected", new TableInfo.Column("greate_or_not_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty: the table is expected to have no foreign keys and no indices, so an
        // index created by a migration would count as a difference.
        final Set<TableInfo.ForeignKey> _foreignKeysChatMessage = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesChatMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMessage = new TableInfo("chat_message", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
        final TableInfo _existingChatMessage = TableInfo.Companion.read(connection, "chat_message");
        // Equality covers the table name, columns, foreign keys and indices. For example, a file
        // whose romaji column allows null would fail here, and the message would list both
        // descriptions.
        if (!_infoChatMessage.equals(_existingChatMessage)) {
          // A false result makes Room refuse the open with this text, which names the entity class
          // and shows what was expected and what was found.
          return new RoomOpenDelegate.ValidationResult(false, "chat_message(com.solravan.ai.data.db.ChatMessage).\n"
                  + " Expected:\n" + _infoChatMessage + "\n"
                  + " Found:\n" + _existingChatMessage);
        }
        // All checks passed, so no message is needed.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so tracking concerns chat_message alone.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_message");
  }

  // Deletes the rows but keeps the table itself and room_master_table.
  @Override
  public void clearAllTables() {
    // false says that no table has foreign keys, which matches the empty set checked in
    // validation; rows are deleted from chat_message only.
    super.performClear(false, "chat_message");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists the converters the DAO needs, so Room can check that each one was supplied when the
    // database is built.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the DAO class; the list comes from ChatMessageDao_Impl itself.
    _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ChatMessageDao chatMessageDao() {
    // Fast path without the lock once the DAO exists.
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null create one DAO between
        // them and each returns that one.
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDao_Impl(this);
        }
        return _chatMessageDao;
      }
    }
  }
}
