/*
 * Gives Room-backed reads and writes over the call_sessions table, and the same class also serves
 * as a builder whose build() returns an h_2, with its twelve Object fields reused by both roles.
 * The database constructor fills those fields with WorkSqlStatements of kinds 0 to 9 and an r_2
 * made from an insert adapter and an update adapter. Reads acquire a RoomSQLiteQuery, bind their
 * arguments and hand it to a SessionQueryCallable built with a numeric kind. One-shot reads and
 * writes suspend through CoroutinesRoom.execute, while getSessionsBetween and uploadPendingCount
 * return Flows. Enum columns are written and read as constant names by the static converter pairs.
 */
package calllog.query;

import Q2.r_2;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.agent.CallDirection;
import app.agent.DeliveryStatus;
import app.agent.HealthCode;
import app.agent.RecordingStatus;
import app.otp.TimeConverters;

import text.BuilderFormat;

import X2.h_2;
import X2.k_2;

import io.lormevan.agent.data.db.LormevanDatabase_Impl;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves two roles: as a DAO over call_sessions (database constructor) and as an event
 * builder (no-arg constructor), sharing the same fields.
 */
public final class CallSessionDaoImpl implements CallSessionDao {
   /**
    * Each field is typed Object so one slot can hold either a DAO statement or a builder value,
    * and the casts in each method assume the role set up by the constructor that was used. For
    * example, __db holds a LormevanDatabase_Impl after the database constructor, but build() reads
    * it as the transport name String.
    */
   public Object __db;
   public Object __insertAdapterOfCallSessionEntity;
   public Object __updateAdapterOfCallSessionEntity;
   public Object eventMillis;
   public Object uptimeMillis;
   public Object autoMetadata;
   public Object extraCode;
   public Object extraName;
   public Object firstBytes;
   public Object secondBytes;
   public Object extraList;
   public Object lazySessionFlow;

   /**
    * Statement kinds are wired to writers as follows: 1 markResultSynced, 2 markResultRejected, 3
    * markResultAttempt, 4 updateRecordingStatus, 5 the document form of setRecording, 6
    * setRecordingFromStore, 7 consumeAttempt, 8 clearRetryAttempts, 9 the status-only
    * setRecording, and 0 clearAll. Changing a kind number here sends that method to a different
    * statement without any compile error.
    */
   public CallSessionDaoImpl(LormevanDatabase_Impl __db) {
      this.__db = __db;
      this.__insertAdapterOfCallSessionEntity = new WorkSqlStatements(__db, 1);
      this.__updateAdapterOfCallSessionEntity = new WorkSqlStatements(__db, 2);
      this.eventMillis = new WorkSqlStatements(__db, 3);
      this.uptimeMillis = new WorkSqlStatements(__db, 4);
      this.autoMetadata = new WorkSqlStatements(__db, 5);
      this.extraCode = new WorkSqlStatements(__db, 6);
      this.extraName = new WorkSqlStatements(__db, 7);
      this.firstBytes = new WorkSqlStatements(__db, 8);
      this.secondBytes = new WorkSqlStatements(__db, 9);
      this.extraList = new WorkSqlStatements(__db, 0);
      // The r_2 receives an insert adapter and an update adapter, each given this DAO and the
      // database; upsert calls it only inside a transaction.
      this.lazySessionFlow = new r_2(new CallSessionInsertAdapter(this, __db), 14, new CallSessionUpdateAdapter(this, __db));
   }

   /**
    * The mapping goes by ordinal, so the stored text depends on the order of CallDirection's
    * constants: ordinal 0 gives INCOMING and 1 gives OUTGOING. Reordering the constants would
    * change what gets written without a compile error, and a null value throws
    * NullPointerException from ordinal().
    */
   public static String directionToString(CallSessionDaoImpl $this, CallDirection _value) {
      // The call to getClass() only makes the method throw when $this is null; its result is
      // discarded, as in every converter below.
      $this.getClass();
      switch (_value.ordinal()) {
         case 0:
            return "INCOMING";
         case 1:
            return "OUTGOING";
         default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
   }

   /**
    * This reverses directionToString. Matching is exact and case-sensitive, so "incoming" or an
    * empty string falls to the default branch and throws IllegalArgumentException, while a null
    * string throws NullPointerException from the switch.
    */
   public static CallDirection directionFromString(CallSessionDaoImpl $this, String _value) {
      $this.getClass();
      switch (_value) {
         case "INCOMING":
            return CallDirection.INCOMING;
         case "OUTGOING":
            return CallDirection.OUTGOING;
         default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
   }

   /**
    * The names come from ordinals 0, 1 and 2. getPendingSessions and failedCount compare against
    * the literals 'PENDING' and 'FAILED', so these spellings must stay in step with those queries.
    */
   public static String deliveryToString(CallSessionDaoImpl $this, DeliveryStatus _value) {
      $this.getClass();
      switch (_value.ordinal()) {
         case 0:
            return "PENDING";
         case 1:
            return "SENT";
         case 2:
            return "FAILED";
         default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
   }

   /**
    * The cases are listed alphabetically, but each stored name maps straight to its own constant,
    * so their order has no effect.
    */
   public static DeliveryStatus deliveryFromString(CallSessionDaoImpl $this, String _value) {
      $this.getClass();
      switch (_value) {
         case "FAILED":
            return DeliveryStatus.FAILED;
         case "PENDING":
            return DeliveryStatus.PENDING;
         case "SENT":
            return DeliveryStatus.SENT;
         default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
   }

   /**
    * For example, ordinal 3 yields UPLOADED. The queries in this class compare against 'ATTACHED',
    * 'NOT_FOUND' and 'UNAVAILABLE', so those three spellings are part of the query contract.
    */
   public static String recordingToString(CallSessionDaoImpl $this, RecordingStatus _value) {
      $this.getClass();
      switch (_value.ordinal()) {
         case 0:
            return "NONE";
         case 1:
            return "EXPECTED";
         case 2:
            return "ATTACHED";
         case 3:
            return "UPLOADED";
         case 4:
            return "NOT_FOUND";
         case 5:
            return "UNAVAILABLE";
         default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
   }

   /**
    * This accepts exactly the six names written by recordingToString; any other string throws
    * IllegalArgumentException.
    */
   public static RecordingStatus recordingFromString(CallSessionDaoImpl $this, String _value) {
      $this.getClass();
      switch (_value) {
         case "ATTACHED":
            return RecordingStatus.ATTACHED;
         case "EXPECTED":
            return RecordingStatus.EXPECTED;
         case "NONE":
            return RecordingStatus.NONE;
         case "NOT_FOUND":
            return RecordingStatus.NOT_FOUND;
         case "UNAVAILABLE":
            return RecordingStatus.UNAVAILABLE;
         case "UPLOADED":
            return RecordingStatus.UPLOADED;
         default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
   }

   /**
    * Ordinals 0 to 43 are covered, so a constant with ordinal 44 or higher falls to the default
    * branch and throws. Ordinal 38 gives RECORDING_REJECTED, the value that failedCount matches in
    * recording_error.
    */
   public static String connectionStatusToString(CallSessionDaoImpl $this, HealthCode _value) {
      $this.getClass();
      switch (_value.ordinal()) {
         case 0:
            return "NOT_CONNECTED";
         case 1:
            return "CONNECTED";
         case 2:
            return "KEY_INVALID";
         case 3:
            return "KEY_EXPIRED";
         case 4:
            return "KEY_ALREADY_USED";
         case 5:
            return "LINK_INVALID";
         case 6:
            return "KEY_NEWER_VERSION";
         case 7:
            return "KEY_NO_DEFAULT_SERVER";
         case 8:
            return "DEVICE_DISCONNECTED";
         case 9:
            return "SERVER_OK";
         case 10:
            return "SERVER_UNREACHABLE";
         case 11:
            return "SERVER_ERROR";
         case 12:
            return "CALL_ACCESS_OK";
         case 13:
            return "CALL_ACCESS_DENIED";
         case 14:
            return "CALL_LOG_DENIED";
         case 15:
            return "RECORDINGS_FOLDER_OK";
         case 16:
            return "RECORDINGS_FOLDER_NOT_CHOSEN";
         case 17:
            return "RECORDINGS_FOLDER_ACCESS_LOST";
         case 18:
            return "RECORDINGS_NOT_AVAILABLE_ON_PHONE";
         case 19:
            return "RECORDINGS_AUTO_RECORD_OFF";
         case 20:
            return "RECORDINGS_FOLDER_SEARCHING";
         case 21:
            return "RECORDINGS_NOT_FOUND";
         case 22:
            return "BACKGROUND_OK";
         case 23:
            return "BACKGROUND_RESTRICTED";
         case 24:
            return "BACKGROUND_APP_RESTRICTED";
         case 25:
            return "BACKGROUND_DATA_SAVER";
         case 26:
            return "NOTIFICATIONS_DENIED";
         case 27:
            return "BACKGROUND_VENDOR_STEPS";
         case 28:
            return "CHECK_NOT_RUN";
         case 29:
            return "QUEUE_EMPTY";
         case 30:
            return "QUEUE_WAITING_NETWORK";
         case 31:
            return "QUEUE_RETRY_SCHEDULED";
         case 32:
            return "SUMMARY_REJECTED";
         case 33:
            return "RECORDINGS_WAITING_WIFI";
         case 34:
            return "RECORDINGS_WAITING_CELLULAR";
         case 35:
            return "CALL_SIM_UNKNOWN";
         case 36:
            return "RECORDINGS_FOLDER_UNUSUAL";
         case 37:
            return "RECORDINGS_FOLDER_PICK_CANCELLED";
         case 38:
            return "RECORDING_REJECTED";
         case 39:
            return "RECORDING_CHANGED";
         case 40:
            return "RECORDING_EMPTY";
         case 41:
            return "RECORDING_FILE_GONE";
         case 42:
            return "DIAGNOSTICS_SENT";
         case 43:
            return "DIAGNOSTICS_FAILED";
         default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
   }

   /**
    * This accepts exactly the 44 names written by connectionStatusToString. Any other string,
    * including a lower-case form of a valid name, throws IllegalArgumentException.
    */
   public static HealthCode connectionStatusFromString(CallSessionDaoImpl $this, String _value) {
      $this.getClass();
      switch (_value) {
         case "BACKGROUND_APP_RESTRICTED":
            return HealthCode.BACKGROUND_APP_RESTRICTED;
         case "BACKGROUND_DATA_SAVER":
            return HealthCode.BACKGROUND_DATA_SAVER;
         case "BACKGROUND_OK":
            return HealthCode.BACKGROUND_OK;
         case "BACKGROUND_RESTRICTED":
            return HealthCode.BACKGROUND_RESTRICTED;
         case "BACKGROUND_VENDOR_STEPS":
            return HealthCode.BACKGROUND_VENDOR_STEPS;
         case "CALL_ACCESS_DENIED":
            return HealthCode.CALL_ACCESS_DENIED;
         case "CALL_ACCESS_OK":
            return HealthCode.CALL_ACCESS_OK;
         case "CALL_LOG_DENIED":
            return HealthCode.CALL_LOG_DENIED;
         case "CALL_SIM_UNKNOWN":
            return HealthCode.CALL_SIM_UNKNOWN;
         case "CHECK_NOT_RUN":
            return HealthCode.CHECK_NOT_RUN;
         case "CONNECTED":
            return HealthCode.CONNECTED;
         case "DEVICE_DISCONNECTED":
            return HealthCode.DEVICE_DISCONNECTED;
         case "DIAGNOSTICS_FAILED":
            return HealthCode.DIAGNOSTICS_FAILED;
         case "DIAGNOSTICS_SENT":
            return HealthCode.DIAGNOSTICS_SENT;
         case "KEY_ALREADY_USED":
            return HealthCode.KEY_ALREADY_USED;
         case "KEY_EXPIRED":
            return HealthCode.KEY_EXPIRED;
         case "KEY_INVALID":
            return HealthCode.KEY_INVALID;
         case "KEY_NEWER_VERSION":
            return HealthCode.KEY_NEWER_VERSION;
         case "KEY_NO_DEFAULT_SERVER":
            return HealthCode.KEY_NO_DEFAULT_SERVER;
         case "LINK_INVALID":
            return HealthCode.LINK_INVALID;
         case "NOTIFICATIONS_DENIED":
            return HealthCode.NOTIFICATIONS_DENIED;
         case "NOT_CONNECTED":
            return HealthCode.NOT_CONNECTED;
         case "QUEUE_EMPTY":
            return HealthCode.QUEUE_EMPTY;
         case "QUEUE_RETRY_SCHEDULED":
            return HealthCode.QUEUE_RETRY_SCHEDULED;
         case "QUEUE_WAITING_NETWORK":
            return HealthCode.QUEUE_WAITING_NETWORK;
         case "RECORDINGS_AUTO_RECORD_OFF":
            return HealthCode.RECORDINGS_AUTO_RECORD_OFF;
         case "RECORDINGS_FOLDER_ACCESS_LOST":
            return HealthCode.RECORDINGS_FOLDER_ACCESS_LOST;
         case "RECORDINGS_FOLDER_NOT_CHOSEN":
            return HealthCode.RECORDINGS_FOLDER_NOT_CHOSEN;
         case "RECORDINGS_FOLDER_OK":
            return HealthCode.RECORDINGS_FOLDER_OK;
         case "RECORDINGS_FOLDER_PICK_CANCELLED":
            return HealthCode.RECORDINGS_FOLDER_PICK_CANCELLED;
         case "RECORDINGS_FOLDER_SEARCHING":
            return HealthCode.RECORDINGS_FOLDER_SEARCHING;
         case "RECORDINGS_FOLDER_UNUSUAL":
            return HealthCode.RECORDINGS_FOLDER_UNUSUAL;
         case "RECORDINGS_NOT_AVAILABLE_ON_PHONE":
            return HealthCode.RECORDINGS_NOT_AVAILABLE_ON_PHONE;
         case "RECORDINGS_NOT_FOUND":
            return HealthCode.RECORDINGS_NOT_FOUND;
         case "RECORDINGS_WAITING_CELLULAR":
            return HealthCode.RECORDINGS_WAITING_CELLULAR;
         case "RECORDINGS_WAITING_WIFI":
            return HealthCode.RECORDINGS_WAITING_WIFI;
         case "RECORDING_CHANGED":
            return HealthCode.RECORDING_CHANGED;
         case "RECORDING_EMPTY":
            return HealthCode.RECORDING_EMPTY;
         case "RECORDING_FILE_GONE":
            return HealthCode.RECORDING_FILE_GONE;
         case "RECORDING_REJECTED":
            return HealthCode.RECORDING_REJECTED;
         case "SERVER_ERROR":
            return HealthCode.SERVER_ERROR;
         case "SERVER_OK":
            return HealthCode.SERVER_OK;
         case "SERVER_UNREACHABLE":
            return HealthCode.SERVER_UNREACHABLE;
         case "SUMMARY_REJECTED":
            return HealthCode.SUMMARY_REJECTED;
         default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
   }

   /**
    * Call this only in the builder role, after autoMetadata holds a HashMap. A second put with the
    * same key replaces the earlier value.
    */
   public void addMetadata(String key, String value) {
      HashMap metadata = (HashMap) this.autoMetadata;
      if (metadata == null) {
         throw new IllegalStateException("Property \"autoMetadata\" has not been set");
      }
      metadata.put(key, value);
   }

   // Builds the event, failing with the list of required properties that are still unset.
   public h_2 build() {
      String missing;
      if ((String) __db == null) {
         missing = " transportName";
      } else {
         missing = "";
      }
      if ((k_2) __updateAdapterOfCallSessionEntity == null) {
         missing = missing.concat(" encodedPayload");
      }
      if ((Long) eventMillis == null) {
         missing = BuilderFormat.concat(missing, " eventMillis");
      }
      if ((Long) uptimeMillis == null) {
         missing = BuilderFormat.concat(missing, " uptimeMillis");
      }
      if ((HashMap) autoMetadata == null) {
         missing = BuilderFormat.concat(missing, " autoMetadata");
      }
      // Each missing name is appended with a leading space. If only eventMillis and autoMetadata
      // are unset, the message is "Missing required properties: eventMillis autoMetadata". The
      // other seven values passed to h_2 are not checked here.
      if (!missing.isEmpty()) {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      }
      // The argument order is fixed by h_2's constructor: transport name, an Integer, the k_2
      // payload, the two times, the metadata map, then the unchecked values.
      return new h_2((String) __db, (Integer) __insertAdapterOfCallSessionEntity, (k_2) __updateAdapterOfCallSessionEntity,
            (Long) eventMillis, (Long) uptimeMillis, (HashMap) autoMetadata, (Integer) extraCode, (String) extraName,
            (byte[]) firstBytes, (byte[]) secondBytes, (ArrayList) extraList, (String) lazySessionFlow);
   }

   /**
    * The window is half-open, from <= started_at < until, with the newest rows first, and the Flow
    * re-runs whenever call_sessions is invalidated. With from at 10:00 and until at 11:00, a call
    * that started exactly at 11:00 belongs to the next window.
    */
   public kotlinx.coroutines.flow.Flow getSessionsBetween(Instant from, Instant until) {
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM call_sessions WHERE started_at >= ? AND started_at < ? ORDER BY started_at DESC",
            2);
      Long fromMillis = TimeConverters.fromInstant(from);
      // When the conversion yields null, SQL NULL is bound, and a comparison with NULL never
      // holds, so the Flow then emits no rows.
      if (fromMillis == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, fromMillis);
      }
      Long untilMillis = TimeConverters.fromInstant(until);
      if (untilMillis == null) {
         statement.bindNull(2);
      } else {
         statement.bindLong(2, untilMillis);
      }
      String[] tables = {"call_sessions"};
      // Kind 2 is used only here; the other full-row list reads use kind 3.
      SessionQueryCallable callable = new SessionQueryCallable(this, statement, 2);
      // Passing false means the query runs outside a transaction. The tables array tells Room
      // which table changes make the Flow query again.
      return CoroutinesRoom.createFlow((LormevanDatabase_Impl) __db, false, tables, callable);
   }

   public Object getPendingSessions(kotlin.coroutines.Continuation continuation) {
      // The oldest pending session comes first.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM call_sessions WHERE delivery = 'PENDING' ORDER BY started_at ASC", 0);
      // The CancellationSignal lets Room abort the running query if the calling coroutine is
      // cancelled.
      CancellationSignal signal = new CancellationSignal();
      SessionQueryCallable callable = new SessionQueryCallable(this, statement, 3);
      return CoroutinesRoom.execute((LormevanDatabase_Impl) __db, false, signal, callable, continuation);
   }

   /**
    * A row that is both FAILED and has a RECORDING_REJECTED error is counted once, because the two
    * conditions are joined by OR.
    */
   public Object failedCount(I5.c_2 continuation) {
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM call_sessions WHERE delivery = 'FAILED' OR recording_error = 'RECORDING_REJECTED'",
            0);
      CancellationSignal signal = new CancellationSignal();
      SessionQueryCallable callable = new SessionQueryCallable(this, statement, 12);
      return CoroutinesRoom.execute((LormevanDatabase_Impl) __db, false, signal, callable, continuation);
   }

   public kotlinx.coroutines.flow.Flow uploadPendingCount() {
      // Sessions whose summary or found recording still waits for the server.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM call_sessions WHERE delivery = 'PENDING' OR recording = 'ATTACHED'", 0);
      // The count is emitted again whenever call_sessions changes. It uses kind 13, separate from
      // kind 12 used by the suspending count.
      return CoroutinesRoom.createFlow((LormevanDatabase_Impl) __db, false, new String[] {"call_sessions"}, new SessionQueryCallable(this, statement, 13));
   }

   /**
    * The lookup is by exact uuid. What comes back when no row matches is decided by callable kind
    * 4.
    */
   public Object callSession(String uuid, kotlin.coroutines.Continuation continuation) {
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM call_sessions WHERE uuid = ?", 1);
      statement.bindString(1, uuid);
      return CoroutinesRoom.execute((LormevanDatabase_Impl) __db, false, new CancellationSignal(), new SessionQueryCallable(this, statement, 4), continuation);
   }

   /**
    * This uses the same full-row kind 3 as getPendingSessions and fetchAttachedRecordings. The
    * cutoff is inclusive, so a call that started exactly at after is returned.
    */
   public Object fetchMissingRecordingCalls(Instant after, kotlin.coroutines.Continuation continuation) {
      // Recent answered calls whose recording was not found or unavailable, newest first.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM call_sessions WHERE answered = 1 AND recording IN ('NOT_FOUND', 'UNAVAILABLE') "
            + "AND started_at >= ? ORDER BY started_at DESC", 1);
      statement.bindLong(1, TimeConverters.fromInstant(after));
      return CoroutinesRoom.execute((LormevanDatabase_Impl) __db, false, new CancellationSignal(), new SessionQueryCallable(this, statement, 3), continuation);
   }

   public Object fetchUsedRecordingDocIds(kotlin.coroutines.Continuation continuation) {
      // Rows without a document id are excluded. No DISTINCT is applied, so an id held by several
      // rows appears once per row.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT recording_doc_id FROM call_sessions WHERE recording_doc_id IS NOT NULL", 0);
      return CoroutinesRoom.execute((LormevanDatabase_Impl) __db, false, new CancellationSignal(), new SessionQueryCallable(this, statement, 5), continuation);
   }

   public Object recentAnsweredRecordings(int limit, kotlin.coroutines.Continuation continuation) {
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT recording FROM call_sessions WHERE answered = 1 ORDER BY started_at DESC LIMIT ?", 1);
      // LIMIT is bound as a parameter. A limit of 0 returns no rows, and in SQLite a negative
      // limit means no limit at all.
      statement.bindLong(1, limit);
      return CoroutinesRoom.execute((LormevanDatabase_Impl) __db, false, new CancellationSignal(), new SessionQueryCallable(this, statement, 6), continuation);
   }

   public Object fetchAttachedRecordings(kotlin.coroutines.Continuation continuation) {
      // Found recordings not yet uploaded, oldest call first.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM call_sessions WHERE recording = 'ATTACHED' ORDER BY started_at ASC", 0);
      return CoroutinesRoom.execute((LormevanDatabase_Impl) __db, false, new CancellationSignal(), new SessionQueryCallable(this, statement, 3), continuation);
   }

   public Object fetchUsedCallLogIds(kotlin.coroutines.Continuation continuation) {
      // This follows the same pattern as fetchUsedRecordingDocIds, but reads the call_log_id
      // column with kind 7.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT call_log_id FROM call_sessions WHERE call_log_id IS NOT NULL", 0);
      return CoroutinesRoom.execute((LormevanDatabase_Impl) __db, false, new CancellationSignal(), new SessionQueryCallable(this, statement, 7), continuation);
   }

   /**
    * The outer execute is asked to run in a transaction (true), and the lambda also opens one
    * itself. If the r_2 upsert throws, setTransactionSuccessful is skipped and endTransaction
    * rolls the write back.
    */
   public Object upsert(CallSessionEntity session, kotlin.coroutines.Continuation continuation) {
      LormevanDatabase_Impl db = (LormevanDatabase_Impl) __db;
      return androidx.room.CoroutinesRoom.execute(db, true, () -> {
         db.beginTransaction();
         try {
            ((r_2) lazySessionFlow).upsert(session);
            db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
         } finally {
            // endTransaction sits in finally so it runs on every path; otherwise the transaction
            // would stay open after an exception.
            db.endTransaction();
         }
      }, continuation);
   }

   public Object clearAll(kotlin.coroutines.Continuation continuation) {
      // The kind 0 statement runs with no bound values.
      return ((WorkSqlStatements) extraList).run(continuation);
   }

   public Object markResultSynced(String uuid, Instant sentAt, kotlin.coroutines.Continuation continuation) {
      // Values are passed to run in this order: the sentAt millis, then uuid.
      return ((WorkSqlStatements) __insertAdapterOfCallSessionEntity).run(continuation, TimeConverters.fromInstant(sentAt), uuid);
   }

   public Object markResultRejected(String uuid, HealthCode code, kotlin.coroutines.Continuation continuation) {
      // The HealthCode is stored by name through connectionStatusToString and passed before uuid.
      // markResultRejected and markResultAttempt differ only in statement kind, 2 versus 3.
      return ((WorkSqlStatements) __updateAdapterOfCallSessionEntity).run(continuation, connectionStatusToString(this, code), uuid);
   }

   public Object markResultAttempt(String uuid, HealthCode code, kotlin.coroutines.Continuation continuation) {
      return ((WorkSqlStatements) eventMillis).run(continuation, connectionStatusToString(this, code), uuid);
   }

   public Object updateRecordingStatus(String uuid, RecordingStatus status, kotlin.coroutines.Continuation continuation) {
      // This is the kind 4 statement. The status-only setRecording passes the same two values to
      // kind 9.
      return ((WorkSqlStatements) uptimeMillis).run(continuation, recordingToString(this, status), uuid);
   }

   public Object markRecordingRejected(String uuid, RecordingStatus status, HealthCode code, kotlin.coroutines.Continuation continuation) {
      // Three values go to run in order: the recording name, the error code name, then uuid. The
      // kind 10 statement is built on each call rather than held in a field.
      return new WorkSqlStatements((LormevanDatabase_Impl) __db, 10).run(continuation, recordingToString(this, status),
            connectionStatusToString(this, code), uuid);
   }

   public Object setRecording(String uuid, RecordingStatus status, kotlin.coroutines.Continuation continuation) {
      return ((WorkSqlStatements) secondBytes).run(continuation, recordingToString(this, status), uuid);
   }

   public Object setRecording(String uuid, String docId, String name, long size, String mime, Instant modifiedAt,
         kotlin.coroutines.Continuation continuation) {
      // Six values go to run in order: docId, name, size, mime, modifiedAt millis and uuid.
      // setRecordingFromStore passes the same list to kind 6.
      return ((WorkSqlStatements) autoMetadata).run(continuation, docId, name, size, mime,
            TimeConverters.fromInstant(modifiedAt), uuid);
   }

   public Object setRecordingFromStore(String uuid, String docId, String name, long size, String mime, Instant modifiedAt,
         kotlin.coroutines.Continuation continuation) {
      return ((WorkSqlStatements) extraCode).run(continuation, docId, name, size, mime,
            TimeConverters.fromInstant(modifiedAt), uuid);
   }

   public Object consumeAttempt(String uuid, int attempt, kotlin.coroutines.Continuation continuation) {
      // Attempt n (from 0) leaves n + 1 attempts used.
      return ((WorkSqlStatements) extraName).run(continuation, attempt + 1, uuid);
   }

   public Object clearRetryAttempts(String uuid, kotlin.coroutines.Continuation continuation) {
      // The kind 8 statement is bound with uuid only.
      return ((WorkSqlStatements) firstBytes).run(continuation, uuid);
   }

   /**
    * In the builder-role constructor every field starts null, so build() throws until all five
    * required values are set.
    */
   public CallSessionDaoImpl() {}
}
