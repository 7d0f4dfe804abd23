/*
 * Stores and reads chat messages in the chat_message table of a Room database. An insert adapter
 * built in the constructor binds every field of a ChatMessage to the 45 placeholders of one
 * INSERT. The two list queries map each result row back into a fresh ChatMessage, and the other
 * methods change or delete rows matched by msg_id or by user, role, topic, lesson and language
 * filters. The seven converter fields are shared by the insert binding and the row mapping, so a
 * structured field is written and read back through the same converter. Each statement runs
 * through DBUtil on the shared __db, and each prepared statement is closed in a finally block
 * after use.
 */
package com.solravan.ai.data.db;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.solravan.ai.data.bean.ChatMsgIdInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ChatMessageDao with hand-written SQL against chat_message; the column names used here
 * must match the table's schema exactly, because every column lookup throws when a name is absent.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessageDao_Impl implements ChatMessageDao {
  // Database that every statement runs against; DBUtil uses it to get a connection and to apply
  // the read-only and transaction flags each method passes.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by each insertChatMessage call; it holds the INSERT
  // text and the binding of an entity's fields to that statement.
  private final EntityInsertAdapter<ChatMessage> __insertAdapterOfChatMessage;

  // Turns the grammar check result into an int for the grammar_check_ret column and back; it is
  // the only converter whose stored form is a number instead of text.
  private final GrammarCheckRetConverter __grammarCheckRetConverter = new GrammarCheckRetConverter();

  // Turns the voice recognition result into text for voice_recognize_ret and back;
  // updateVoiceRecognizeRet writes that column with a raw string that skips this converter.
  private final VoiceRecognizeRetConverter __voiceRecognizeRetConverter = new VoiceRecognizeRetConverter();

  // Text form of the second recognition result, stored in voice_recognize_ret2 and decoded again
  // by stringToObject when rows are read.
  private final VoiceRecognizeRet2Converter __voiceRecognizeRet2Converter = new VoiceRecognizeRet2Converter();

  // Text form of the hiragana field for the hiragana column; the romaji column beside it is a
  // plain string and needs no converter.
  private final HiraganaConverter __hiraganaConverter = new HiraganaConverter();

  // Handles the sk_voice_recognize_ret2 column, which is separate from voice_recognize_ret2 and
  // uses its own converter type.
  private final SKVoiceRecognizeRetConverter __sKVoiceRecognizeRetConverter = new SKVoiceRecognizeRetConverter();

  // Handles the pinyin field, stored as text in pin_yin_item_list; the field name and the column
  // name differ.
  private final PinYinConverter __pinYinConverter = new PinYinConverter();

  // Handles the viseme list in audio_offset_viseme_list; updateAudioChatMessage writes that column
  // with a raw string that this converter decodes on the next read.
  private final AudioVisemeConverter __audioVisemeConverter = new AudioVisemeConverter();

  // Keeps the database and builds the insert adapter; the converters are already set as field
  // initializers, so the adapter's bind can use them.
  public ChatMessageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter captures this instance, which is how its bind method reaches the
    // converter fields on each insert.
    this.__insertAdapterOfChatMessage = new EntityInsertAdapter<ChatMessage>() {
      @Override
      protected String createQuery() {
        // Column list and placeholders must stay in the same order and count (45 of each) as the
        // bind indices below. nullif(?, 0) turns a bound msgId of 0 into NULL, so a new entity
        // with msgId 0 stores NULL rather than 0 in msg_id and the key value comes from the
        // table's own key handling. OR ABORT makes a conflicting row fail the statement with an
        // error instead of replacing anything.
        return "INSERT OR ABORT INTO `chat_message` (`msg_id`,`msg_timestamp`,`uid`,`role_id`,`topic_id`,`msg_sender`,`msg_type`,`msg_text`,`msg_audio_url`,`audio_path`,`previous_message_id`,`message_id`,`previous_sequence`,`sequence`,`learn_language`,`translate_content`,`width`,`height`,`local_photo_path`,`server_photo_path`,`grammar_check_ret`,`voice_recognize_ret`,`voice_recognize_ret2`,`voice_recognize_text`,`interest`,`max_interest`,`left_times`,`max_times`,`chat_type`,`streak_lesson_id`,`year`,`month`,`day`,`hiragana`,`romaji`,`sk_voice_recognize_ret2`,`nextMessageId`,`filterText`,`pin_yin_item_list`,`audio_offset_viseme_list`,`user_msg_audio_url`,`user_audio_duration`,`teach_err_mode`,`is_teach_err_msg`,`greate_or_not_selected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds entity fields by position: index 1 is msg_id and index 45 is greate_or_not_selected,
      // matching the column list above. Adding a column means editing the column list, the
      // placeholder list and this method together, or values land in the wrong columns.
      @Override
      protected void bind(final SQLiteStatement statement,
          final ChatMessage entity) {
        // Bound as a plain long; the nullif in the SQL, not this line, turns 0 into NULL.
        statement.bindLong(1, entity.getMsgId());
        statement.bindLong(2, entity.getMsgTimestamp());
        // Each nullable string gets an explicit bindNull, since binding a null Java string as text
        // is not done; a null uid stores SQL NULL.
        if (entity.getUid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUid());
        }
        if (entity.getRoleId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getRoleId());
        }
        // Int getters such as topicId are widened to long for bindLong; no null branch is needed
        // because these values are primitives.
        statement.bindLong(5, entity.getTopicId());
        statement.bindLong(6, entity.getMsgSender());
        statement.bindLong(7, entity.getMsgType());
        if (entity.getMsgText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getMsgText());
        }
        if (entity.getMsgAudioUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getMsgAudioUrl());
        }
        if (entity.getAudioPath() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getAudioPath());
        }
        statement.bindLong(11, entity.getPreviousMessageId());
        statement.bindLong(12, entity.getMessageId());
        statement.bindLong(13, entity.getPreviousSequence());
        statement.bindLong(14, entity.getSequence());
        if (entity.getLearnLanguage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getLearnLanguage());
        }
        if (entity.getTranslateContent() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getTranslateContent());
        }
        statement.bindLong(17, entity.getWidth());
        statement.bindLong(18, entity.getHeight());
        // The entity's MLocalPhotoPath property maps to the local_photo_path column, and
        // MServerPhotoPath on the next branch maps to server_photo_path.
        if (entity.getMLocalPhotoPath() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getMLocalPhotoPath());
        }
        if (entity.getMServerPhotoPath() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getMServerPhotoPath());
        }
        // The grammar result goes through objectToInt and is bound with bindLong with no null
        // branch, so this column always receives a number from this insert.
        statement.bindLong(21, __grammarCheckRetConverter.objectToInt(entity.getGrammarCheckRet()));
        // Text converters may return null, and then the column is bound as NULL; the read side
        // hands that NULL back to the same converter's stringToObject.
        final String _tmp = __voiceRecognizeRetConverter.objectToString(entity.getVoiceRecognizeRet());
        if (_tmp == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp);
        }
        final String _tmp_1 = __voiceRecognizeRet2Converter.objectToString(entity.getVoiceRecognizeRet2());
        if (_tmp_1 == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp_1);
        }
        if (entity.getVoiceRecognizeText() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getVoiceRecognizeText());
        }
        statement.bindLong(25, entity.getInterest());
        statement.bindLong(26, entity.getMaxInterest());
        statement.bindLong(27, entity.getLeftTimes());
        statement.bindLong(28, entity.getMaxTimes());
        statement.bindLong(29, entity.getChatType());
        statement.bindLong(30, entity.getStreakLessonId());
        statement.bindLong(31, entity.getYear());
        statement.bindLong(32, entity.getMonth());
        statement.bindLong(33, entity.getDay());
        // The hiragana converter output is bound to index 34, while the plain romaji string
        // follows at 35.
        final String _tmp_2 = __hiraganaConverter.objectToString(entity.getHiragana());
        if (_tmp_2 == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, _tmp_2);
        }
        if (entity.getRomaji() == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, entity.getRomaji());
        }
        // getSkVoiceRecognizeRet2 feeds column 36, sk_voice_recognize_ret2, through the SK
        // converter, not through the voice_recognize_ret2 converter used for column 23.
        final String _tmp_3 = __sKVoiceRecognizeRetConverter.objectToString(entity.getSkVoiceRecognizeRet2());
        if (_tmp_3 == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, _tmp_3);
        }
        // nextMessageId is bound from a long getter and is also read back as a long, unlike the
        // other id columns, which are narrowed to int on read.
        statement.bindLong(37, entity.getNextMessageId());
        if (entity.getFilterText() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getFilterText());
        }
        // The pinyin list is stored at index 39, pin_yin_item_list.
        final String _tmp_4 = __pinYinConverter.objectToString(entity.getPinyin());
        if (_tmp_4 == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, _tmp_4);
        }
        // The viseme list is stored at index 40, audio_offset_viseme_list.
        final String _tmp_5 = __audioVisemeConverter.objectToString(entity.getVisemeList());
        if (_tmp_5 == null) {
          statement.bindNull(40);
        } else {
          statement.bindText(40, _tmp_5);
        }
        if (entity.getUserMsgAudioUrl() == null) {
          statement.bindNull(41);
        } else {
          statement.bindText(41, entity.getUserMsgAudioUrl());
        }
        statement.bindLong(42, entity.getUserAudioDuration());
        statement.bindLong(43, entity.getTeachErrMode());
        // getTeachErrMsg feeds the is_teach_err_msg column at index 44.
        statement.bindLong(44, entity.getTeachErrMsg());
        statement.bindLong(45, entity.getGreateOrNotSelected());
      }
    };
  }

  // Runs the insert as a suspending write inside a transaction (isReadOnly false, inTransaction
  // true) and completes with the row id that insertAndReturnId reports for the new row. A conflict
  // under OR ABORT surfaces as an exception through the continuation instead of a returned id.
  @Override
  public Object insertChatMessage(final ChatMessage chatMessage,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfChatMessage.insertAndReturnId(_connection, chatMessage);
    }, $completion);
  }

  // Returns every message for one user, role, topic, language and streak lesson, oldest first by
  // msg_timestamp. It runs as a read-only suspending call with no transaction. The SQL uses '='
  // for each filter, so passing null for uid, roleId or learnLanguage binds NULL, which never
  // compares equal, and the result is an empty list.
  @Override
  public Object getChatMessages(final String uid, final String roleId, final int topicId,
      final String learnLanguage, final int dailyLessonId,
      final Continuation<? super List<ChatMessage>> $completion) {
    final String _sql = "SELECT * FROM chat_message where uid = ? and role_id= ? and topic_id= ? and learn_language= ? and streak_lesson_id= ? ORDER BY msg_timestamp";
    // Read-only, no transaction: the two boolean flags are isReadOnly true and inTransaction
    // false.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholders are numbered from 1 in the order they appear in the WHERE clause;
        // dailyLessonId is bound to the streak_lesson_id placeholder at position 5.
        int _argIndex = 1;
        if (uid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uid);
        }
        _argIndex = 2;
        if (roleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, roleId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, topicId);
        _argIndex = 4;
        if (learnLanguage == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, learnLanguage);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, dailyLessonId);
        // Column positions are looked up by name once, before the row loop, and reused for every
        // row; each lookup throws if SELECT * does not return a column of that name.
        final int _columnIndexOfMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_id");
        final int _columnIndexOfMsgTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_timestamp");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfRoleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role_id");
        final int _columnIndexOfTopicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "topic_id");
        final int _columnIndexOfMsgSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_sender");
        final int _columnIndexOfMsgType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_type");
        final int _columnIndexOfMsgText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_text");
        final int _columnIndexOfMsgAudioUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_audio_url");
        final int _columnIndexOfAudioPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_path");
        final int _columnIndexOfPreviousMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "previous_message_id");
        final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_id");
        final int _columnIndexOfPreviousSequence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "previous_sequence");
        final int _columnIndexOfSequence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sequence");
        final int _columnIndexOfLearnLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "learn_language");
        final int _columnIndexOfTranslateContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translate_content");
        final int _columnIndexOfWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "width");
        final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
        final int _columnIndexOfMLocalPhotoPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_photo_path");
        final int _columnIndexOfMServerPhotoPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "server_photo_path");
        final int _columnIndexOfGrammarCheckRet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "grammar_check_ret");
        final int _columnIndexOfVoiceRecognizeRet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voice_recognize_ret");
        final int _columnIndexOfVoiceRecognizeRet2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voice_recognize_ret2");
        final int _columnIndexOfVoiceRecognizeText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voice_recognize_text");
        final int _columnIndexOfInterest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interest");
        final int _columnIndexOfMaxInterest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "max_interest");
        final int _columnIndexOfLeftTimes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "left_times");
        final int _columnIndexOfMaxTimes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "max_times");
        final int _columnIndexOfChatType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chat_type");
        final int _columnIndexOfStreakLessonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "streak_lesson_id");
        final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
        final int _columnIndexOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "month");
        final int _columnIndexOfDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "day");
        final int _columnIndexOfHiragana = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hiragana");
        final int _columnIndexOfRomaji = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "romaji");
        final int _columnIndexOfSkVoiceRecognizeRet2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sk_voice_recognize_ret2");
        final int _columnIndexOfNextMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nextMessageId");
        final int _columnIndexOfFilterText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterText");
        final int _columnIndexOfPinyin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pin_yin_item_list");
        final int _columnIndexOfVisemeList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_offset_viseme_list");
        final int _columnIndexOfUserMsgAudioUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_msg_audio_url");
        final int _columnIndexOfUserAudioDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_audio_duration");
        final int _columnIndexOfTeachErrMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teach_err_mode");
        final int _columnIndexOfTeachErrMsg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_teach_err_msg");
        final int _columnIndexOfGreateOrNotSelected = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "greate_or_not_selected");
        // Starts empty and stays empty when no row matches, so callers get an empty list, never
        // null.
        final List<ChatMessage> _result = new ArrayList<ChatMessage>();
        // Each step advances to the next row and returns false after the last, which ends the
        // loop.
        while (_stmt.step()) {
          final ChatMessage _item;
          // A new ChatMessage per row, filled only through setters; fields with no matching column
          // keep whatever the no-argument constructor gives them.
          _item = new ChatMessage();
          _item.setMsgId(_stmt.getLong(_columnIndexOfMsgId));
          _item.setMsgTimestamp(_stmt.getLong(_columnIndexOfMsgTimestamp));
          final String _tmpUid;
          // Nullable text columns are checked with isNull first so a SQL NULL becomes a Java null
          // instead of being read as text.
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          _item.setUid(_tmpUid);
          final String _tmpRoleId;
          if (_stmt.isNull(_columnIndexOfRoleId)) {
            _tmpRoleId = null;
          } else {
            _tmpRoleId = _stmt.getText(_columnIndexOfRoleId);
          }
          _item.setRoleId(_tmpRoleId);
          final int _tmpTopicId;
          // Integer columns are read as long and narrowed to int with a cast, which keeps only the
          // low 32 bits: a stored 4294967297 would come back as 1.
          _tmpTopicId = (int) (_stmt.getLong(_columnIndexOfTopicId));
          _item.setTopicId(_tmpTopicId);
          final int _tmpMsgSender;
          _tmpMsgSender = (int) (_stmt.getLong(_columnIndexOfMsgSender));
          _item.setMsgSender(_tmpMsgSender);
          final int _tmpMsgType;
          _tmpMsgType = (int) (_stmt.getLong(_columnIndexOfMsgType));
          _item.setMsgType(_tmpMsgType);
          final String _tmpMsgText;
          if (_stmt.isNull(_columnIndexOfMsgText)) {
            _tmpMsgText = null;
          } else {
            _tmpMsgText = _stmt.getText(_columnIndexOfMsgText);
          }
          _item.setMsgText(_tmpMsgText);
          final String _tmpMsgAudioUrl;
          if (_stmt.isNull(_columnIndexOfMsgAudioUrl)) {
            _tmpMsgAudioUrl = null;
          } else {
            _tmpMsgAudioUrl = _stmt.getText(_columnIndexOfMsgAudioUrl);
          }
          _item.setMsgAudioUrl(_tmpMsgAudioUrl);
          final String _tmpAudioPath;
          if (_stmt.isNull(_columnIndexOfAudioPath)) {
            _tmpAudioPath = null;
          } else {
            _tmpAudioPath = _stmt.getText(_columnIndexOfAudioPath);
          }
          _item.setAudioPath(_tmpAudioPath);
          final int _tmpPreviousMessageId;
          _tmpPreviousMessageId = (int) (_stmt.getLong(_columnIndexOfPreviousMessageId));
          _item.setPreviousMessageId(_tmpPreviousMessageId);
          final int _tmpMessageId;
          _tmpMessageId = (int) (_stmt.getLong(_columnIndexOfMessageId));
          _item.setMessageId(_tmpMessageId);
          final int _tmpPreviousSequence;
          _tmpPreviousSequence = (int) (_stmt.getLong(_columnIndexOfPreviousSequence));
          _item.setPreviousSequence(_tmpPreviousSequence);
          final int _tmpSequence;
          _tmpSequence = (int) (_stmt.getLong(_columnIndexOfSequence));
          _item.setSequence(_tmpSequence);
          final String _tmpLearnLanguage;
          if (_stmt.isNull(_columnIndexOfLearnLanguage)) {
            _tmpLearnLanguage = null;
          } else {
            _tmpLearnLanguage = _stmt.getText(_columnIndexOfLearnLanguage);
          }
          _item.setLearnLanguage(_tmpLearnLanguage);
          final String _tmpTranslateContent;
          if (_stmt.isNull(_columnIndexOfTranslateContent)) {
            _tmpTranslateContent = null;
          } else {
            _tmpTranslateContent = _stmt.getText(_columnIndexOfTranslateContent);
          }
          _item.setTranslateContent(_tmpTranslateContent);
          final int _tmpWidth;
          _tmpWidth = (int) (_stmt.getLong(_columnIndexOfWidth));
          _item.setWidth(_tmpWidth);
          final int _tmpHeight;
          _tmpHeight = (int) (_stmt.getLong(_columnIndexOfHeight));
          _item.setHeight(_tmpHeight);
          final String _tmpMLocalPhotoPath;
          if (_stmt.isNull(_columnIndexOfMLocalPhotoPath)) {
            _tmpMLocalPhotoPath = null;
          } else {
            _tmpMLocalPhotoPath = _stmt.getText(_columnIndexOfMLocalPhotoPath);
          }
          _item.setMLocalPhotoPath(_tmpMLocalPhotoPath);
          final String _tmpMServerPhotoPath;
          if (_stmt.isNull(_columnIndexOfMServerPhotoPath)) {
            _tmpMServerPhotoPath = null;
          } else {
            _tmpMServerPhotoPath = _stmt.getText(_columnIndexOfMServerPhotoPath);
          }
          _item.setMServerPhotoPath(_tmpMServerPhotoPath);
          // grammar_check_ret is read as a number without an isNull check and handed to
          // intToObject, mirroring the insert, which always binds a number here.
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfGrammarCheckRet));
          _item.setGrammarCheckRet(__grammarCheckRetConverter.intToObject(_tmp));
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfVoiceRecognizeRet)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfVoiceRecognizeRet);
          }
          // The converter receives null when the column is NULL, so what the entity field holds in
          // that case depends on that converter's stringToObject.
          _item.setVoiceRecognizeRet(__voiceRecognizeRetConverter.stringToObject(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfVoiceRecognizeRet2)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfVoiceRecognizeRet2);
          }
          _item.setVoiceRecognizeRet2(__voiceRecognizeRet2Converter.stringToObject(_tmp_2));
          final String _tmpVoiceRecognizeText;
          if (_stmt.isNull(_columnIndexOfVoiceRecognizeText)) {
            _tmpVoiceRecognizeText = null;
          } else {
            _tmpVoiceRecognizeText = _stmt.getText(_columnIndexOfVoiceRecognizeText);
          }
          _item.setVoiceRecognizeText(_tmpVoiceRecognizeText);
          final int _tmpInterest;
          _tmpInterest = (int) (_stmt.getLong(_columnIndexOfInterest));
          _item.setInterest(_tmpInterest);
          final int _tmpMaxInterest;
          _tmpMaxInterest = (int) (_stmt.getLong(_columnIndexOfMaxInterest));
          _item.setMaxInterest(_tmpMaxInterest);
          final int _tmpLeftTimes;
          _tmpLeftTimes = (int) (_stmt.getLong(_columnIndexOfLeftTimes));
          _item.setLeftTimes(_tmpLeftTimes);
          final int _tmpMaxTimes;
          _tmpMaxTimes = (int) (_stmt.getLong(_columnIndexOfMaxTimes));
          _item.setMaxTimes(_tmpMaxTimes);
          final int _tmpChatType;
          _tmpChatType = (int) (_stmt.getLong(_columnIndexOfChatType));
          _item.setChatType(_tmpChatType);
          final int _tmpStreakLessonId;
          _tmpStreakLessonId = (int) (_stmt.getLong(_columnIndexOfStreakLessonId));
          _item.setStreakLessonId(_tmpStreakLessonId);
          final int _tmpYear;
          _tmpYear = (int) (_stmt.getLong(_columnIndexOfYear));
          _item.setYear(_tmpYear);
          final int _tmpMonth;
          _tmpMonth = (int) (_stmt.getLong(_columnIndexOfMonth));
          _item.setMonth(_tmpMonth);
          final int _tmpDay;
          _tmpDay = (int) (_stmt.getLong(_columnIndexOfDay));
          _item.setDay(_tmpDay);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfHiragana)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfHiragana);
          }
          // Hiragana text is decoded by its converter, while romaji just below is copied as a
          // plain string.
          _item.setHiragana(__hiraganaConverter.stringToObject(_tmp_3));
          final String _tmpRomaji;
          if (_stmt.isNull(_columnIndexOfRomaji)) {
            _tmpRomaji = null;
          } else {
            _tmpRomaji = _stmt.getText(_columnIndexOfRomaji);
          }
          _item.setRomaji(_tmpRomaji);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfSkVoiceRecognizeRet2)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfSkVoiceRecognizeRet2);
          }
          // The sk_voice_recognize_ret2 column is decoded with the SK converter, the same one the
          // insert used for it.
          _item.setSkVoiceRecognizeRet2(__sKVoiceRecognizeRetConverter.stringToObject(_tmp_4));
          final long _tmpNextMessageId;
          // Read as a full long, with no int cast, matching how nextMessageId is bound on insert.
          _tmpNextMessageId = _stmt.getLong(_columnIndexOfNextMessageId);
          _item.setNextMessageId(_tmpNextMessageId);
          final String _tmpFilterText;
          if (_stmt.isNull(_columnIndexOfFilterText)) {
            _tmpFilterText = null;
          } else {
            _tmpFilterText = _stmt.getText(_columnIndexOfFilterText);
          }
          _item.setFilterText(_tmpFilterText);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfPinyin)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPinyin);
          }
          // pin_yin_item_list is decoded into the pinyin field.
          _item.setPinyin(__pinYinConverter.stringToObject(_tmp_5));
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfVisemeList)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfVisemeList);
          }
          // audio_offset_viseme_list is decoded into the viseme list; a raw string stored by
          // updateAudioChatMessage is decoded here as well.
          _item.setVisemeList(__audioVisemeConverter.stringToObject(_tmp_6));
          final String _tmpUserMsgAudioUrl;
          if (_stmt.isNull(_columnIndexOfUserMsgAudioUrl)) {
            _tmpUserMsgAudioUrl = null;
          } else {
            _tmpUserMsgAudioUrl = _stmt.getText(_columnIndexOfUserMsgAudioUrl);
          }
          _item.setUserMsgAudioUrl(_tmpUserMsgAudioUrl);
          final int _tmpUserAudioDuration;
          _tmpUserAudioDuration = (int) (_stmt.getLong(_columnIndexOfUserAudioDuration));
          _item.setUserAudioDuration(_tmpUserAudioDuration);
          final int _tmpTeachErrMode;
          _tmpTeachErrMode = (int) (_stmt.getLong(_columnIndexOfTeachErrMode));
          _item.setTeachErrMode(_tmpTeachErrMode);
          final int _tmpTeachErrMsg;
          _tmpTeachErrMsg = (int) (_stmt.getLong(_columnIndexOfTeachErrMsg));
          _item.setTeachErrMsg(_tmpTeachErrMsg);
          final int _tmpGreateOrNotSelected;
          _tmpGreateOrNotSelected = (int) (_stmt.getLong(_columnIndexOfGreateOrNotSelected));
          _item.setGreateOrNotSelected(_tmpGreateOrNotSelected);
          // Rows are appended in the order the cursor yields them, so the list keeps the ascending
          // msg_timestamp order from the SQL.
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a
        // converter throws partway through the rows.
        _stmt.close();
      }
    }, $completion);
  }

  // Fetches one page of older messages under the same five filters plus msg_id < msgId, newest
  // timestamp first, capped at limit rows. Example: msgId 100 and limit 20 return at most 20 rows
  // whose msg_id is below 100, ordered by descending msg_timestamp. The order is the reverse of
  // getChatMessages. A negative limit bound here means no upper bound in SQLite, and a limit of 0
  // returns an empty list.
  @Override
  public Object getChatMessagesPage(final String uid, final String roleId, final int topicId,
      final String learnLanguage, final int dailyLessonId, final long msgId, final int limit,
      final Continuation<? super List<ChatMessage>> $completion) {
    // Two conditions shape the page: msg_id filters the rows, while msg_timestamp sets their
    // order.
    final String _sql = "SELECT * FROM chat_message where uid = ? and role_id= ? and topic_id= ? and learn_language= ? and streak_lesson_id= ? and msg_id< ? ORDER BY msg_timestamp desc LIMIT ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (uid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uid);
        }
        _argIndex = 2;
        if (roleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, roleId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, topicId);
        _argIndex = 4;
        if (learnLanguage == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, learnLanguage);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, dailyLessonId);
        // msgId is bound as a long at position 6 for the msg_id bound, and limit at position 7 for
        // LIMIT; swapping the two would silently change which rows are returned.
        _argIndex = 6;
        _stmt.bindLong(_argIndex, msgId);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, limit);
        // The column lookup and row mapping below repeat the getChatMessages mapping field for
        // field; a change to the table or to ChatMessage has to be made in both places.
        final int _columnIndexOfMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_id");
        final int _columnIndexOfMsgTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_timestamp");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfRoleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role_id");
        final int _columnIndexOfTopicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "topic_id");
        final int _columnIndexOfMsgSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_sender");
        final int _columnIndexOfMsgType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_type");
        final int _columnIndexOfMsgText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_text");
        final int _columnIndexOfMsgAudioUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_audio_url");
        final int _columnIndexOfAudioPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_path");
        final int _columnIndexOfPreviousMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "previous_message_id");
        final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_id");
        final int _columnIndexOfPreviousSequence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "previous_sequence");
        final int _columnIndexOfSequence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sequence");
        final int _columnIndexOfLearnLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "learn_language");
        final int _columnIndexOfTranslateContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translate_content");
        final int _columnIndexOfWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "width");
        final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
        final int _columnIndexOfMLocalPhotoPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_photo_path");
        final int _columnIndexOfMServerPhotoPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "server_photo_path");
        final int _columnIndexOfGrammarCheckRet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "grammar_check_ret");
        final int _columnIndexOfVoiceRecognizeRet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voice_recognize_ret");
        final int _columnIndexOfVoiceRecognizeRet2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voice_recognize_ret2");
        final int _columnIndexOfVoiceRecognizeText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voice_recognize_text");
        final int _columnIndexOfInterest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interest");
        final int _columnIndexOfMaxInterest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "max_interest");
        final int _columnIndexOfLeftTimes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "left_times");
        final int _columnIndexOfMaxTimes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "max_times");
        final int _columnIndexOfChatType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chat_type");
        final int _columnIndexOfStreakLessonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "streak_lesson_id");
        final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
        final int _columnIndexOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "month");
        final int _columnIndexOfDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "day");
        final int _columnIndexOfHiragana = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hiragana");
        final int _columnIndexOfRomaji = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "romaji");
        final int _columnIndexOfSkVoiceRecognizeRet2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sk_voice_recognize_ret2");
        final int _columnIndexOfNextMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nextMessageId");
        final int _columnIndexOfFilterText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterText");
        final int _columnIndexOfPinyin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pin_yin_item_list");
        final int _columnIndexOfVisemeList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_offset_viseme_list");
        final int _columnIndexOfUserMsgAudioUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_msg_audio_url");
        final int _columnIndexOfUserAudioDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_audio_duration");
        final int _columnIndexOfTeachErrMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teach_err_mode");
        final int _columnIndexOfTeachErrMsg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_teach_err_msg");
        final int _columnIndexOfGreateOrNotSelected = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "greate_or_not_selected");
        final List<ChatMessage> _result = new ArrayList<ChatMessage>();
        // Rows arrive newest first, and the list keeps that descending order.
        while (_stmt.step()) {
          final ChatMessage _item;
          _item = new ChatMessage();
          _item.setMsgId(_stmt.getLong(_columnIndexOfMsgId));
          _item.setMsgTimestamp(_stmt.getLong(_columnIndexOfMsgTimestamp));
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          _item.setUid(_tmpUid);
          final String _tmpRoleId;
          if (_stmt.isNull(_columnIndexOfRoleId)) {
            _tmpRoleId = null;
          } else {
            _tmpRoleId = _stmt.getText(_columnIndexOfRoleId);
          }
          _item.setRoleId(_tmpRoleId);
          final int _tmpTopicId;
          _tmpTopicId = (int) (_stmt.getLong(_columnIndexOfTopicId));
          _item.setTopicId(_tmpTopicId);
          final int _tmpMsgSender;
          _tmpMsgSender = (int) (_stmt.getLong(_columnIndexOfMsgSender));
          _item.setMsgSender(_tmpMsgSender);
          final int _tmpMsgType;
          _tmpMsgType = (int) (_stmt.getLong(_columnIndexOfMsgType));
          _item.setMsgType(_tmpMsgType);
          final String _tmpMsgText;
          if (_stmt.isNull(_columnIndexOfMsgText)) {
            _tmpMsgText = null;
          } else {
            _tmpMsgText = _stmt.getText(_columnIndexOfMsgText);
          }
          _item.setMsgText(_tmpMsgText);
          final String _tmpMsgAudioUrl;
          if (_stmt.isNull(_columnIndexOfMsgAudioUrl)) {
            _tmpMsgAudioUrl = null;
          } else {
            _tmpMsgAudioUrl = _stmt.getText(_columnIndexOfMsgAudioUrl);
          }
          _item.setMsgAudioUrl(_tmpMsgAudioUrl);
          final String _tmpAudioPath;
          if (_stmt.isNull(_columnIndexOfAudioPath)) {
            _tmpAudioPath = null;
          } else {
            _tmpAudioPath = _stmt.getText(_columnIndexOfAudioPath);
          }
          _item.setAudioPath(_tmpAudioPath);
          final int _tmpPreviousMessageId;
          _tmpPreviousMessageId = (int) (_stmt.getLong(_columnIndexOfPreviousMessageId));
          _item.setPreviousMessageId(_tmpPreviousMessageId);
          final int _tmpMessageId;
          _tmpMessageId = (int) (_stmt.getLong(_columnIndexOfMessageId));
          _item.setMessageId(_tmpMessageId);
          final int _tmpPreviousSequence;
          _tmpPreviousSequence = (int) (_stmt.getLong(_columnIndexOfPreviousSequence));
          _item.setPreviousSequence(_tmpPreviousSequence);
          final int _tmpSequence;
          _tmpSequence = (int) (_stmt.getLong(_columnIndexOfSequence));
          _item.setSequence(_tmpSequence);
          final String _tmpLearnLanguage;
          if (_stmt.isNull(_columnIndexOfLearnLanguage)) {
            _tmpLearnLanguage = null;
          } else {
            _tmpLearnLanguage = _stmt.getText(_columnIndexOfLearnLanguage);
          }
          _item.setLearnLanguage(_tmpLearnLanguage);
          final String _tmpTranslateContent;
          if (_stmt.isNull(_columnIndexOfTranslateContent)) {
            _tmpTranslateContent = null;
          } else {
            _tmpTranslateContent = _stmt.getText(_columnIndexOfTranslateContent);
          }
          _item.setTranslateContent(_tmpTranslateContent);
          final int _tmpWidth;
          _tmpWidth = (int) (_stmt.getLong(_columnIndexOfWidth));
          _item.setWidth(_tmpWidth);
          final int _tmpHeight;
          _tmpHeight = (int) (_stmt.getLong(_columnIndexOfHeight));
          _item.setHeight(_tmpHeight);
          final String _tmpMLocalPhotoPath;
          if (_stmt.isNull(_columnIndexOfMLocalPhotoPath)) {
            _tmpMLocalPhotoPath = null;
          } else {
            _tmpMLocalPhotoPath = _stmt.getText(_columnIndexOfMLocalPhotoPath);
          }
          _item.setMLocalPhotoPath(_tmpMLocalPhotoPath);
          final String _tmpMServerPhotoPath;
          if (_stmt.isNull(_columnIndexOfMServerPhotoPath)) {
            _tmpMServerPhotoPath = null;
          } else {
            _tmpMServerPhotoPath = _stmt.getText(_columnIndexOfMServerPhotoPath);
          }
          _item.setMServerPhotoPath(_tmpMServerPhotoPath);
          // Same numeric read of grammar_check_ret as in getChatMessages, with no null branch.
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfGrammarCheckRet));
          _item.setGrammarCheckRet(__grammarCheckRetConverter.intToObject(_tmp));
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfVoiceRecognizeRet)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfVoiceRecognizeRet);
          }
          _item.setVoiceRecognizeRet(__voiceRecognizeRetConverter.stringToObject(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfVoiceRecognizeRet2)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfVoiceRecognizeRet2);
          }
          _item.setVoiceRecognizeRet2(__voiceRecognizeRet2Converter.stringToObject(_tmp_2));
          final String _tmpVoiceRecognizeText;
          if (_stmt.isNull(_columnIndexOfVoiceRecognizeText)) {
            _tmpVoiceRecognizeText = null;
          } else {
            _tmpVoiceRecognizeText = _stmt.getText(_columnIndexOfVoiceRecognizeText);
          }
          _item.setVoiceRecognizeText(_tmpVoiceRecognizeText);
          final int _tmpInterest;
          _tmpInterest = (int) (_stmt.getLong(_columnIndexOfInterest));
          _item.setInterest(_tmpInterest);
          final int _tmpMaxInterest;
          _tmpMaxInterest = (int) (_stmt.getLong(_columnIndexOfMaxInterest));
          _item.setMaxInterest(_tmpMaxInterest);
          final int _tmpLeftTimes;
          _tmpLeftTimes = (int) (_stmt.getLong(_columnIndexOfLeftTimes));
          _item.setLeftTimes(_tmpLeftTimes);
          final int _tmpMaxTimes;
          _tmpMaxTimes = (int) (_stmt.getLong(_columnIndexOfMaxTimes));
          _item.setMaxTimes(_tmpMaxTimes);
          final int _tmpChatType;
          _tmpChatType = (int) (_stmt.getLong(_columnIndexOfChatType));
          _item.setChatType(_tmpChatType);
          final int _tmpStreakLessonId;
          _tmpStreakLessonId = (int) (_stmt.getLong(_columnIndexOfStreakLessonId));
          _item.setStreakLessonId(_tmpStreakLessonId);
          final int _tmpYear;
          _tmpYear = (int) (_stmt.getLong(_columnIndexOfYear));
          _item.setYear(_tmpYear);
          final int _tmpMonth;
          _tmpMonth = (int) (_stmt.getLong(_columnIndexOfMonth));
          _item.setMonth(_tmpMonth);
          final int _tmpDay;
          _tmpDay = (int) (_stmt.getLong(_columnIndexOfDay));
          _item.setDay(_tmpDay);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfHiragana)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfHiragana);
          }
          _item.setHiragana(__hiraganaConverter.stringToObject(_tmp_3));
          final String _tmpRomaji;
          if (_stmt.isNull(_columnIndexOfRomaji)) {
            _tmpRomaji = null;
          } else {
            _tmpRomaji = _stmt.getText(_columnIndexOfRomaji);
          }
          _item.setRomaji(_tmpRomaji);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfSkVoiceRecognizeRet2)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfSkVoiceRecognizeRet2);
          }
          _item.setSkVoiceRecognizeRet2(__sKVoiceRecognizeRetConverter.stringToObject(_tmp_4));
          // nextMessageId again stays a long here, unlike the int-narrowed id columns.
          final long _tmpNextMessageId;
          _tmpNextMessageId = _stmt.getLong(_columnIndexOfNextMessageId);
          _item.setNextMessageId(_tmpNextMessageId);
          final String _tmpFilterText;
          if (_stmt.isNull(_columnIndexOfFilterText)) {
            _tmpFilterText = null;
          } else {
            _tmpFilterText = _stmt.getText(_columnIndexOfFilterText);
          }
          _item.setFilterText(_tmpFilterText);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfPinyin)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPinyin);
          }
          _item.setPinyin(__pinYinConverter.stringToObject(_tmp_5));
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfVisemeList)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfVisemeList);
          }
          _item.setVisemeList(__audioVisemeConverter.stringToObject(_tmp_6));
          final String _tmpUserMsgAudioUrl;
          if (_stmt.isNull(_columnIndexOfUserMsgAudioUrl)) {
            _tmpUserMsgAudioUrl = null;
          } else {
            _tmpUserMsgAudioUrl = _stmt.getText(_columnIndexOfUserMsgAudioUrl);
          }
          _item.setUserMsgAudioUrl(_tmpUserMsgAudioUrl);
          final int _tmpUserAudioDuration;
          _tmpUserAudioDuration = (int) (_stmt.getLong(_columnIndexOfUserAudioDuration));
          _item.setUserAudioDuration(_tmpUserAudioDuration);
          final int _tmpTeachErrMode;
          _tmpTeachErrMode = (int) (_stmt.getLong(_columnIndexOfTeachErrMode));
          _item.setTeachErrMode(_tmpTeachErrMode);
          final int _tmpTeachErrMsg;
          _tmpTeachErrMsg = (int) (_stmt.getLong(_columnIndexOfTeachErrMsg));
          _item.setTeachErrMsg(_tmpTeachErrMsg);
          final int _tmpGreateOrNotSelected;
          _tmpGreateOrNotSelected = (int) (_stmt.getLong(_columnIndexOfGreateOrNotSelected));
          _item.setGreateOrNotSelected(_tmpGreateOrNotSelected);
          // At most limit items are added, because the SQL LIMIT already caps the number of rows
          // stepped.
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed whether the page mapping completes or throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Returns message_id and sequence from the newest row, by msg_timestamp, that has msg_sender
  // equal to 1 in the given topic and language. It does not filter by uid or role, so it looks
  // across all users' rows for that topic. When no row matches, or when learnLanguage is null and
  // binds NULL, the continuation receives null instead of a ChatMsgIdInfo.
  @Override
  public Object getLastChatMsgIdInfo(final int topicId, final String learnLanguage,
      final Continuation<? super ChatMsgIdInfo> $completion) {
    // The literal 1 for msg_sender is part of the SQL text, not a bound argument; LIMIT 1 keeps
    // only the newest matching row.
    final String _sql = "SELECT message_id, sequence FROM chat_message where msg_sender = 1 and topic_id= ? and learn_language= ? ORDER BY msg_timestamp desc LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, topicId);
        _argIndex = 2;
        if (learnLanguage == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, learnLanguage);
        }
        final ChatMsgIdInfo _result;
        // A single step is enough because LIMIT 1 allows at most one row; false means no match.
        if (_stmt.step()) {
          final int _tmpMessageId;
          // Columns are read by position, 0 for message_id and 1 for sequence, following the
          // SELECT list order, so reordering that list would swap the two values.
          _tmpMessageId = (int) (_stmt.getLong(0));
          final int _tmpSequence;
          _tmpSequence = (int) (_stmt.getLong(1));
          _result = new ChatMsgIdInfo(_tmpMessageId,_tmpSequence);
        } else {
          // No row gives a null result, which callers must check before using the info.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes the row with this msg_id and returns how many rows changed: 1 when it existed and 0
  // when it did not. It is a blocking call on the caller's thread, run as a write inside a
  // transaction, and the long result is cast to int.
  @Override
  public int deleteChatMessage(final long msgId) {
    return (int)DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM chat_message WHERE msg_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, msgId);
        // step executes the DELETE; it yields no rows, so its boolean result is not needed.
        _stmt.step();
        // getTotalChangedRows reads the connection's change count for the statement just run
        // inside this same block; it must be read before another write on this connection replaces
        // it.
        return (int) SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes up to two rows by msg_id in one blocking statement and returns the count removed, 0 to
  // 2. Passing the same id twice removes at most one row, so the result is then at most 1.
  @Override
  public int deleteChatMessages(final long firstMsdId, final long secondMsgId) {
    return (int)DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM chat_message WHERE msg_id = ? OR msg_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, firstMsdId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, secondMsgId);
        _stmt.step();
        return (int) SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes every row whose msg_id is in the list with one blocking statement and returns the
  // number deleted. The SQL is built per call with one placeholder per element: [5, 9] gives
  // "DELETE FROM chat_message WHERE msg_id IN (?,?)". An empty list gives "IN ()", which SQLite
  // accepts and which matches no row, so the result is 0. A list longer than SQLite's limit on
  // host parameters makes prepare fail.
  @Override
  public int deleteChatMessagesList(final List<Long> msgIdList) {
    return (int)DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("DELETE FROM chat_message WHERE msg_id IN (");
      // The placeholder count is taken from the list size before binding; the list must not change
      // between here and the loop, or the bind indices no longer match the placeholders.
      final int _inputSize = msgIdList.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds each element at the next position, starting at 1; a null element binds NULL, which
        // matches no msg_id under IN, and duplicate ids are counted once because each row is
        // deleted once.
        for (Long _item : msgIdList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.step();
        // The count covers the whole IN statement, so duplicates or ids that do not exist lower it
        // below the list size.
        return (int) SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes one user's messages for one role, streak lesson and language, and completes with the
  // number of rows removed. Unlike the read queries, topic_id is not part of the filter, so the
  // lesson's rows for every topic are removed. A null text argument binds NULL and deletes
  // nothing.
  @Override
  public Object deleteDailyLessonChatMessages(final String uid, final String roleId,
      final int dailyLessonId, final String learnLanguage,
      final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The placeholder order here is uid, role_id, streak_lesson_id, learn_language, which
      // differs from the read queries, where learn_language comes before streak_lesson_id.
      final String _sql = "DELETE FROM chat_message WHERE uid= ? and role_id = ? and streak_lesson_id = ? and learn_language = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (uid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uid);
        }
        _argIndex = 2;
        if (roleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, roleId);
        }
        _argIndex = 3;
        // dailyLessonId goes to position 3, the streak_lesson_id placeholder, matching this
        // statement's own order.
        _stmt.bindLong(_argIndex, dailyLessonId);
        _argIndex = 4;
        if (learnLanguage == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, learnLanguage);
        }
        _stmt.step();
        return (int) SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets message_id for the row with this msg_id. The method takes msgId first, but the SQL binds
  // messageId first and msgId second, matching the placeholder order. It completes with Unit and
  // reports nothing when no row has that msg_id.
  @Override
  public Object updateChatMessage(final long msgId, final int messageId,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE chat_message SET message_id = ? WHERE msg_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // message_id is bound from an int, and the read queries narrow it back to int.
        _stmt.bindLong(_argIndex, messageId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, msgId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every message for a user, role and topic across all languages and lessons. Any null
  // argument binds NULL and deletes nothing. It completes with Unit and does not report how many
  // rows were removed.
  @Override
  public Object clearChatLogByTopicId(final String uid, final String roleId, final int topicId,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM chat_message where uid = ? and role_id= ? and topic_id= ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (uid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uid);
        }
        _argIndex = 2;
        if (roleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, roleId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, topicId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Writes a raw int into grammar_check_ret, bypassing the converter field. The read queries
  // decode it with intToObject, so the value must be in the form that converter expects.
  @Override
  public Object updateGrammarCheckRet(final int correction, final long msgId,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE chat_message SET grammar_check_ret = ? WHERE msg_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, correction);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, msgId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Stores the given string in voice_recognize_ret as is. The next read passes it through the
  // voice recognition converter's stringToObject, so it must be in that converter's text form; a
  // null clears the column.
  @Override
  public Object updateVoiceRecognizeRet(final String voiceRecognizeRetStr, final long msgId,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE chat_message SET voice_recognize_ret = ? WHERE msg_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (voiceRecognizeRetStr == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, voiceRecognizeRetStr);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, msgId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Writes its first argument into msg_text and its second into voice_recognize_ret2, both in one
  // statement, so the two columns change together or not at all. Either argument may be null,
  // which stores NULL in that column.
  @Override
  public Object updateVoiceRecognizeRet2(final String voiceRecognizeRetStr,
      final String voiceRecognizeRetStr2, final long msgId,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The column list is msg_text then voice_recognize_ret2, so the first bound string lands in
      // msg_text, whatever its parameter name.
      final String _sql = "UPDATE chat_message SET msg_text = ?, voice_recognize_ret2 = ? WHERE msg_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (voiceRecognizeRetStr == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, voiceRecognizeRetStr);
        }
        _argIndex = 2;
        if (voiceRecognizeRetStr2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, voiceRecognizeRetStr2);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, msgId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Replaces only voice_recognize_ret2, leaving msg_text untouched, unlike the two-column update
  // above.
  @Override
  public Object updateVoiceRecognizeRet22(final String voiceRecognizeRetStr2, final long msgId,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE chat_message SET voice_recognize_ret2 = ? WHERE msg_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (voiceRecognizeRetStr2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, voiceRecognizeRetStr2);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, msgId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Replaces only msg_text; a null argument stores NULL, which the read queries return as a null
  // message text.
  @Override
  public Object updateVoiceRecognizeRet23(final String text, final long msgId,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE chat_message SET msg_text = ? WHERE msg_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (text == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, text);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, msgId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets voice_recognize_text, a plain text column with no converter, so the string reads back
  // unchanged.
  @Override
  public Object updateVoiceRecognizeText(final String text, final long msgId,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE chat_message SET voice_recognize_text = ? WHERE msg_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (text == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, text);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, msgId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets msg_audio_url and audio_offset_viseme_list together in one statement. The viseme string
  // is stored raw and decoded on the next read by the viseme converter, so it must match that
  // converter's format. A null for either argument clears that column.
  @Override
  public Object updateAudioChatMessage(final long msgId, final String msgAudioUrl,
      final String audioViseme, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE chat_message SET msg_audio_url = ?, audio_offset_viseme_list = ? WHERE msg_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (msgAudioUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, msgAudioUrl);
        }
        _argIndex = 2;
        if (audioViseme == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, audioViseme);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, msgId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Replaces only msg_audio_url and leaves the viseme list as it was, so a previously stored
  // viseme list may no longer go with the new audio.
  @Override
  public Object updateAiAudioUrlChatMessage(final long msgId, final String msgAudioUrl,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE chat_message SET msg_audio_url = ? WHERE msg_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (msgAudioUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, msgAudioUrl);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, msgId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Stores the string in sk_voice_recognize_ret2, which the read queries decode with the SK
  // converter; this column is distinct from voice_recognize_ret2.
  @Override
  public Object updateSKAudioRecognizeRet(final String skVoiceRecognizeText, final long msgId,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE chat_message SET sk_voice_recognize_ret2 = ? WHERE msg_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (skVoiceRecognizeText == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, skVoiceRecognizeText);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, msgId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets translate_content by msg_id; a null argument clears it.
  @Override
  public Object updateTranslateContent(final String translateContent, final long msgId,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE chat_message SET translate_content = ? WHERE msg_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (translateContent == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, translateContent);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, msgId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Writes user_msg_audio_url, not msg_audio_url, despite sharing the msgAudioUrl parameter name
  // with the other audio updates.
  @Override
  public Object updateUserAudioChatMessage(final long msgId, final String msgAudioUrl,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE chat_message SET user_msg_audio_url = ? WHERE msg_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (msgAudioUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, msgAudioUrl);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, msgId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Stores the int in greate_or_not_selected by msg_id; the read queries return it as an int, and
  // updating a missing msg_id has no effect.
  @Override
  public Object updateGreatOrNotSelectedChatMessage(final long msgId,
      final int greateOrNotSelected, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE chat_message SET greate_or_not_selected = ? WHERE msg_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, greateOrNotSelected);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, msgId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an empty list because this class creates all seven converters itself as fields, so
  // none has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
