/*
 * Saves, removes, flags and reads translation records in one SQLite table through a Room database
 * handle. The constructor builds four reusable write statements on the shared handle. Each write
 * method runs one of them inside a transaction. Each read method builds a one-off query, maps
 * cursor rows into TranslationTable objects by column name, and returns a list, one object or
 * null. The favourite flag is written only as 0 or 1, and it is read back as true for any nonzero
 * value.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilerel.languages.database.entity.TranslationTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for TranslationTable. Each operation carries its SQL text, and parameter positions
 * and columns are mapped by hand, so the SQL and the bind or read code must change together.
 */
public final class TranslationDaoImpl implements TranslationDao {
    /**
     * The single database that every statement is compiled against and every transaction begins
     * and ends on. Nested begin and end calls from a caller that already holds a transaction join
     * that outer transaction.
     */
    public final RoomDatabase __db;
    /**
     * Reused for every insert call. The adapter acquires its compiled statement, binds the row,
     * executes it and releases the statement on its own, so insert never touches the statement
     * directly.
     */
    public final EntityInsertionAdapter<TranslationTable> __insertionAdapterOfTranslationTable;
    /**
     * Used by delete. Its handle call returns the number of rows removed, but delete does not pass
     * that count on.
     */
    public final EntityDeletionOrUpdateAdapter<TranslationTable> __deletionAdapterOfTranslationTable;
    /**
     * A SharedSQLiteStatement hands out one cached compiled statement while it is free, so every
     * acquire must be followed by a release on every path, or later callers each compile a fresh
     * statement.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Shared the same way as the delete-all statement. Only updateFavourite acquires it, binding
     * both placeholders before each execution.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateFavourite;

    /**
     * All four statements are built against the same __db passed in here. Their SQL text is fixed,
     * and only the bound values change from call to call.
     */
    public TranslationDaoImpl(RoomDatabase __db) {
        // Stored first, so the adapters built below and every method share this one handle.
        this.__db = __db;
        // Its query text and bind order are defined together here. A new column has to be added to
        // both the column list and the bind method at the matching position.
        this.__insertionAdapterOfTranslationTable = new EntityInsertionAdapter<TranslationTable>(__db) {
            @Override
            protected String createQuery() {
                // The id goes through nullif(?, 0), so an id of 0 becomes NULL and SQLite assigns
                // a fresh rowid. Any other id is used as given. With OR REPLACE, inserting id 7
                // when row 7 exists overwrites every column of that row, isFavourite included,
                // instead of failing.
                return "INSERT OR REPLACE INTO `TranslationTable` (`id`,`inputText`,`inputCode`,`inputLngName`,`inputdrawable`,`outputText`,`outputCode`,`outputLngName`,`outputdrawable`,`isFavourite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, TranslationTable value) {
                // Bind positions 1 to 10 follow the column list in the INSERT text. Reordering
                // either one without the other writes values into the wrong columns.
                statement.bindLong(1, value.getId());
                // A null string field is bound with bindNull instead of bindString, so the column
                // holds SQL NULL. The read methods turn SQL NULL back into null through their
                // isNull checks.
                if (value.getInputText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getInputText());
                }
                if (value.getInputCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getInputCode());
                }
                if (value.getInputLngName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getInputLngName());
                }
                // The drawable fields are bound with bindLong and have no null branch, so whatever
                // int the getter returns, including 0, is stored as is.
                statement.bindLong(5, value.getInputdrawable());
                if (value.getOutputText() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getOutputText());
                }
                if (value.getOutputCode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getOutputCode());
                }
                if (value.getOutputLngName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getOutputLngName());
                }
                statement.bindLong(9, value.getOutputdrawable());
                // The flag is stored as exactly 1 or 0. getFavourites filters on isFavourite=1, so
                // any other nonzero value written here would read back as favourite but never be
                // listed.
                statement.bindLong(10, value.isFavourite() ? 1 : 0);
            }
        };
        // The row to delete is identified by id alone. A TranslationTable loaded by one of the
        // read methods below carries the stored id and can be passed straight in.
        this.__deletionAdapterOfTranslationTable = new EntityDeletionOrUpdateAdapter<TranslationTable>(__db) {
            @Override
            protected String createQuery() {
                // Only the id is bound, so the other fields of the passed object play no part. An
                // object whose id matches no row deletes nothing.
                return "DELETE FROM `TranslationTable` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, TranslationTable value) {
                // The id is bound without the nullif that insert uses, so an object still holding
                // id 0 looks for a row with id 0 and normally deletes nothing.
                statement.bindLong(1, value.getId());
            }
        };
        // The text has no placeholders and no WHERE clause, so nothing is bound before executing,
        // and every row in the table is removed.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM TranslationTable";
            }
        };
        // Reused by every updateFavourite call. Both placeholders are rebound on each call before
        // executing, so values from an earlier call never carry over.
        this.__preparedStmtOfUpdateFavourite = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                // isFavourite is bound at position 1 and id at position 2, in the order of the
                // placeholders here. An id with no row changes nothing in the table.
                return "UPDATE TranslationTable SET isFavourite= ? WHERE id = ? ";
            }
        };
    }

    @Override
    public void insert(TranslationTable data) {
        // Room rejects this blocking call when made from inside a suspending transaction. This
        // check and the main-thread check run before the transaction starts.
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        // The insert runs in its own transaction. If the caller already holds one, this joins it,
        // and the outer transaction decides whether the row is kept.
        __db.beginTransaction();
        try {
            // With OR REPLACE, a duplicate id replaces the old row rather than throwing. Any
            // exception that does come from the insert skips the success mark below.
            __insertionAdapterOfTranslationTable.insert(data);
            // Marking success before endTransaction is what makes the write commit. If the insert
            // throws, this line is skipped and endTransaction in the finally block rolls the
            // insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(TranslationTable data) {
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Binds the id, executes the DELETE and releases the adapter's statement. The returned
            // row count is dropped, so the caller cannot tell whether a matching row existed.
            __deletionAdapterOfTranslationTable.handle(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction begins. Every later path must therefore
        // release it, which the catch block and the normal exit below each do separately.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Returns the number of rows removed, which is discarded. An empty table gives 0 and
            // is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } catch (Throwable _error) {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
            throw _error;
        }
        // Reached only after success was marked, so ending the transaction here commits the
        // deletion. Release follows, so the statement is not handed back while still in use.
        __db.endTransaction();
        // hand the shared statement back so it can be reused
        __preparedStmtOfDeleteAll.release(_stmt);
    }

    @Override
    public List<TranslationTable> getAll() {
        // Rows come back by id, highest first. An empty table gives an empty list, never null.
        final String _sql = "SELECT * FROM TranslationTable order by id DESC ";
        // The second argument is the number of bind arguments. It is 0 because this SQL has no
        // placeholders. The pooled query object is handed back in the inner finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        // The query runs inside a transaction that is marked successful only after every row has
        // been mapped. For a read, commit and rollback leave the data the same.
        __db.beginTransaction();
        try {
            // The false argument asks for the cursor as returned rather than a copied one. The
            // null argument means the query has no cancellation signal.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Each column index is fetched once, by column name, before the loop. The row
                // mapping therefore does not depend on the column order that SELECT * returns.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfInputText = CursorUtil.getColumnIndexOrThrow(_cursor, "inputText");
                final int _cursorIndexOfInputCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputCode");
                final int _cursorIndexOfInputLngName = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLngName");
                final int _cursorIndexOfInputdrawable = CursorUtil.getColumnIndexOrThrow(_cursor, "inputdrawable");
                final int _cursorIndexOfOutputText = CursorUtil.getColumnIndexOrThrow(_cursor, "outputText");
                final int _cursorIndexOfOutputCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outputCode");
                final int _cursorIndexOfOutputLngName = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLngName");
                final int _cursorIndexOfOutputdrawable = CursorUtil.getColumnIndexOrThrow(_cursor, "outputdrawable");
                // If the table lacks any of these columns, getColumnIndexOrThrow throws before any
                // row is read. The finally blocks still close the cursor and end the transaction.
                final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
                // The list is sized from the row count up front. String columns go through isNull,
                // so a stored NULL stays null. The int columns are read directly, so a NULL there
                // reads as 0.
                final List<TranslationTable> _result = new ArrayList<TranslationTable>(_cursor.getCount());
                // The cursor starts before the first row, so moveToNext visits each row once. An
                // empty result skips the loop and returns the empty, presized list.
                while (_cursor.moveToNext()) {
                    final int _tmpId;
                    // The id is read as an int, matching the int passed to the TranslationTable
                    // constructor and to updateFavourite.
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpInputText;
                    if (_cursor.isNull(_cursorIndexOfInputText)) {
                        _tmpInputText = null;
                    } else {
                        _tmpInputText = _cursor.getString(_cursorIndexOfInputText);
                    }
                    final String _tmpInputCode;
                    if (_cursor.isNull(_cursorIndexOfInputCode)) {
                        _tmpInputCode = null;
                    } else {
                        _tmpInputCode = _cursor.getString(_cursorIndexOfInputCode);
                    }
                    final String _tmpInputLngName;
                    if (_cursor.isNull(_cursorIndexOfInputLngName)) {
                        _tmpInputLngName = null;
                    } else {
                        _tmpInputLngName = _cursor.getString(_cursorIndexOfInputLngName);
                    }
                    final int _tmpInputdrawable;
                    // The drawable values are read with getInt and no null check, so a stored NULL
                    // becomes 0 in the object.
                    _tmpInputdrawable = _cursor.getInt(_cursorIndexOfInputdrawable);
                    final String _tmpOutputText;
                    if (_cursor.isNull(_cursorIndexOfOutputText)) {
                        _tmpOutputText = null;
                    } else {
                        _tmpOutputText = _cursor.getString(_cursorIndexOfOutputText);
                    }
                    final String _tmpOutputCode;
                    if (_cursor.isNull(_cursorIndexOfOutputCode)) {
                        _tmpOutputCode = null;
                    } else {
                        _tmpOutputCode = _cursor.getString(_cursorIndexOfOutputCode);
                    }
                    final String _tmpOutputLngName;
                    if (_cursor.isNull(_cursorIndexOfOutputLngName)) {
                        _tmpOutputLngName = null;
                    } else {
                        _tmpOutputLngName = _cursor.getString(_cursorIndexOfOutputLngName);
                    }
                    final int _tmpOutputdrawable;
                    _tmpOutputdrawable = _cursor.getInt(_cursorIndexOfOutputdrawable);
                    final boolean _tmpIsFavourite;
                    // Any nonzero stored value counts as favourite, not only 1.
                    _tmpIsFavourite = _cursor.getInt(_cursorIndexOfIsFavourite) != 0;
                    // The arguments must stay in the constructor's parameter order. Several
                    // neighbours are Strings or ints of the same type, so a swap still compiles
                    // but silently moves values between fields.
                    _result.add(new TranslationTable(_tmpId,_tmpInputText,_tmpInputCode,_tmpInputLngName,_tmpInputdrawable,_tmpOutputText,_tmpOutputCode,_tmpOutputLngName,_tmpOutputdrawable,_tmpIsFavourite));
                }
                __db.setTransactionSuccessful();
                // The return value is computed before the finally blocks run. The cursor is
                // closed, the query released, and the transaction ended, in that order, after this
                // line.
                return _result;
            } finally {
                // Runs on every exit, including a throw while mapping a row, so the cursor is
                // closed and release is called on the statement either way.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<TranslationTable> getFavourites() {
        // Only rows whose flag equals 1 match, while the readers treat any nonzero value as true.
        // The two agree only because every write in this class stores 0 or 1.
        final String _sql = "SELECT * FROM TranslationTable Where isFavourite=1 order by id DESC ";
        // Built fresh on each call, like getAll's query. The SQL is a constant, so there are no
        // arguments and nothing to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // From here on the mapping matches getAll line for line. A column added to the table
            // must be read in all four query methods.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfInputText = CursorUtil.getColumnIndexOrThrow(_cursor, "inputText");
                final int _cursorIndexOfInputCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputCode");
                final int _cursorIndexOfInputLngName = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLngName");
                final int _cursorIndexOfInputdrawable = CursorUtil.getColumnIndexOrThrow(_cursor, "inputdrawable");
                final int _cursorIndexOfOutputText = CursorUtil.getColumnIndexOrThrow(_cursor, "outputText");
                final int _cursorIndexOfOutputCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outputCode");
                final int _cursorIndexOfOutputLngName = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLngName");
                final int _cursorIndexOfOutputdrawable = CursorUtil.getColumnIndexOrThrow(_cursor, "outputdrawable");
                final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
                // Sized from the count of matching rows only. When no row is a favourite, this
                // gives an empty list, not null.
                final List<TranslationTable> _result = new ArrayList<TranslationTable>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpInputText;
                    if (_cursor.isNull(_cursorIndexOfInputText)) {
                        _tmpInputText = null;
                    } else {
                        _tmpInputText = _cursor.getString(_cursorIndexOfInputText);
                    }
                    final String _tmpInputCode;
                    if (_cursor.isNull(_cursorIndexOfInputCode)) {
                        _tmpInputCode = null;
                    } else {
                        _tmpInputCode = _cursor.getString(_cursorIndexOfInputCode);
                    }
                    final String _tmpInputLngName;
                    if (_cursor.isNull(_cursorIndexOfInputLngName)) {
                        _tmpInputLngName = null;
                    } else {
                        _tmpInputLngName = _cursor.getString(_cursorIndexOfInputLngName);
                    }
                    final int _tmpInputdrawable;
                    _tmpInputdrawable = _cursor.getInt(_cursorIndexOfInputdrawable);
                    final String _tmpOutputText;
                    if (_cursor.isNull(_cursorIndexOfOutputText)) {
                        _tmpOutputText = null;
                    } else {
                        _tmpOutputText = _cursor.getString(_cursorIndexOfOutputText);
                    }
                    final String _tmpOutputCode;
                    if (_cursor.isNull(_cursorIndexOfOutputCode)) {
                        _tmpOutputCode = null;
                    } else {
                        _tmpOutputCode = _cursor.getString(_cursorIndexOfOutputCode);
                    }
                    final String _tmpOutputLngName;
                    if (_cursor.isNull(_cursorIndexOfOutputLngName)) {
                        _tmpOutputLngName = null;
                    } else {
                        _tmpOutputLngName = _cursor.getString(_cursorIndexOfOutputLngName);
                    }
                    final int _tmpOutputdrawable;
                    _tmpOutputdrawable = _cursor.getInt(_cursorIndexOfOutputdrawable);
                    final boolean _tmpIsFavourite;
                    _tmpIsFavourite = _cursor.getInt(_cursorIndexOfIsFavourite) != 0;
                    // Rows are added in the order the query returns them, highest id first, as in
                    // getAll.
                    _result.add(new TranslationTable(_tmpId,_tmpInputText,_tmpInputCode,_tmpInputLngName,_tmpInputdrawable,_tmpOutputText,_tmpOutputCode,_tmpOutputLngName,_tmpOutputdrawable,_tmpIsFavourite));
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public TranslationTable findByInputAndOutput(String inputText, String inputCode, String outputText,
            String outputCode) {
        // SQL equality never matches NULL, so passing null for any of the four arguments finds
        // nothing and the method returns null. With limit 1 and no order, if several rows share
        // the same four values, which one comes back is not fixed.
        final String _sql = "SELECT * FROM TranslationTable where inputText=? and inputCode=? and outputText=? and outputCode=? limit 1";
        // This count has to equal the number of placeholders in the SQL above. The query object is
        // allocated with this many bind slots.
        final int _argCount = 4;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Arguments are bound in placeholder order: inputText, inputCode, outputText, outputCode.
        // Swapping two of them would still compile but compare against the wrong columns.
        int _argIndex = 1;
        if (inputText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, inputText);
        }
        _argIndex = 2;
        if (inputCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, inputCode);
        }
        _argIndex = 3;
        if (outputText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, outputText);
        }
        _argIndex = 4;
        if (outputCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, outputCode);
        }
        // All four arguments are bound before the thread checks and the transaction begin. The
        // bound query is then run once inside the transaction.
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The query has limit 1, so the cursor holds zero or one row.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfInputText = CursorUtil.getColumnIndexOrThrow(_cursor, "inputText");
                final int _cursorIndexOfInputCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputCode");
                final int _cursorIndexOfInputLngName = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLngName");
                final int _cursorIndexOfInputdrawable = CursorUtil.getColumnIndexOrThrow(_cursor, "inputdrawable");
                final int _cursorIndexOfOutputText = CursorUtil.getColumnIndexOrThrow(_cursor, "outputText");
                final int _cursorIndexOfOutputCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outputCode");
                final int _cursorIndexOfOutputLngName = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLngName");
                final int _cursorIndexOfOutputdrawable = CursorUtil.getColumnIndexOrThrow(_cursor, "outputdrawable");
                final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
                final TranslationTable _result;
                // At most the first row is read. If nothing matched, the result is null rather
                // than an exception.
                if(_cursor.moveToFirst()) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpInputText;
                    if (_cursor.isNull(_cursorIndexOfInputText)) {
                        _tmpInputText = null;
                    } else {
                        _tmpInputText = _cursor.getString(_cursorIndexOfInputText);
                    }
                    final String _tmpInputCode;
                    if (_cursor.isNull(_cursorIndexOfInputCode)) {
                        _tmpInputCode = null;
                    } else {
                        _tmpInputCode = _cursor.getString(_cursorIndexOfInputCode);
                    }
                    final String _tmpInputLngName;
                    if (_cursor.isNull(_cursorIndexOfInputLngName)) {
                        _tmpInputLngName = null;
                    } else {
                        _tmpInputLngName = _cursor.getString(_cursorIndexOfInputLngName);
                    }
                    final int _tmpInputdrawable;
                    _tmpInputdrawable = _cursor.getInt(_cursorIndexOfInputdrawable);
                    final String _tmpOutputText;
                    if (_cursor.isNull(_cursorIndexOfOutputText)) {
                        _tmpOutputText = null;
                    } else {
                        _tmpOutputText = _cursor.getString(_cursorIndexOfOutputText);
                    }
                    final String _tmpOutputCode;
                    if (_cursor.isNull(_cursorIndexOfOutputCode)) {
                        _tmpOutputCode = null;
                    } else {
                        _tmpOutputCode = _cursor.getString(_cursorIndexOfOutputCode);
                    }
                    final String _tmpOutputLngName;
                    if (_cursor.isNull(_cursorIndexOfOutputLngName)) {
                        _tmpOutputLngName = null;
                    } else {
                        _tmpOutputLngName = _cursor.getString(_cursorIndexOfOutputLngName);
                    }
                    final int _tmpOutputdrawable;
                    _tmpOutputdrawable = _cursor.getInt(_cursorIndexOfOutputdrawable);
                    final boolean _tmpIsFavourite;
                    _tmpIsFavourite = _cursor.getInt(_cursorIndexOfIsFavourite) != 0;
                    // Built with the same argument order as the list readers. The returned object
                    // is newly created and not linked to the cursor.
                    _result = new TranslationTable(_tmpId,_tmpInputText,_tmpInputCode,_tmpInputLngName,_tmpInputdrawable,_tmpOutputText,_tmpOutputCode,_tmpOutputLngName,_tmpOutputdrawable,_tmpIsFavourite);
                } else {
                    _result = null;
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateFavourite(int id, boolean isFavourite) {
        __db.assertNotSuspendingTransaction();
        // Taken before the transaction, like deleteAll's statement. Here the finally block
        // releases it on both the success and the failure path.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavourite.acquire();
        int _argIndex = 1;
        // Bound as 1 or 0, the same values insert writes, so the isFavourite=1 filter in
        // getFavourites still matches.
        _stmt.bindLong(_argIndex, isFavourite ? 1 : 0);
        _argIndex = 2;
        // The id fills the second placeholder, the one in the WHERE clause. For example,
        // updateFavourite(7, true) binds 1 then 7, and the statement sets isFavourite to 1 on row
        // 7.
        _stmt.bindLong(_argIndex, id);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The result is the number of rows changed. An insert with OR REPLACE leaves at most
            // one row per id, so this is 1 when the id exists and 0 when it does not.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // The count is returned only after success is marked. The finally block then commits,
            // and the statement is released after the transaction ends.
            return _result;
        } finally {
            __db.endTransaction();
            // hand the shared statement back so it can be reused
            __preparedStmtOfUpdateFavourite.release(_stmt);
        }
    }

    @Override
    public TranslationTable getLastTranslation() {
        // Same order as getAll, cut to the single highest id. An empty table returns null.
        final String _sql = "SELECT * from TranslationTable order by id DESC limit 1";
        // There are no placeholders, so the query is allocated with 0 bind slots. It is released
        // in the inner finally block on every exit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfInputText = CursorUtil.getColumnIndexOrThrow(_cursor, "inputText");
                final int _cursorIndexOfInputCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputCode");
                final int _cursorIndexOfInputLngName = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLngName");
                final int _cursorIndexOfInputdrawable = CursorUtil.getColumnIndexOrThrow(_cursor, "inputdrawable");
                final int _cursorIndexOfOutputText = CursorUtil.getColumnIndexOrThrow(_cursor, "outputText");
                final int _cursorIndexOfOutputCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outputCode");
                final int _cursorIndexOfOutputLngName = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLngName");
                final int _cursorIndexOfOutputdrawable = CursorUtil.getColumnIndexOrThrow(_cursor, "outputdrawable");
                final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
                final TranslationTable _result;
                // With limit 1 and descending id order, the single row, if any, is the one with
                // the largest id, whatever order rows were inserted in.
                if(_cursor.moveToFirst()) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpInputText;
                    if (_cursor.isNull(_cursorIndexOfInputText)) {
                        _tmpInputText = null;
                    } else {
                        _tmpInputText = _cursor.getString(_cursorIndexOfInputText);
                    }
                    final String _tmpInputCode;
                    if (_cursor.isNull(_cursorIndexOfInputCode)) {
                        _tmpInputCode = null;
                    } else {
                        _tmpInputCode = _cursor.getString(_cursorIndexOfInputCode);
                    }
                    final String _tmpInputLngName;
                    if (_cursor.isNull(_cursorIndexOfInputLngName)) {
                        _tmpInputLngName = null;
                    } else {
                        _tmpInputLngName = _cursor.getString(_cursorIndexOfInputLngName);
                    }
                    final int _tmpInputdrawable;
                    _tmpInputdrawable = _cursor.getInt(_cursorIndexOfInputdrawable);
                    final String _tmpOutputText;
                    if (_cursor.isNull(_cursorIndexOfOutputText)) {
                        _tmpOutputText = null;
                    } else {
                        _tmpOutputText = _cursor.getString(_cursorIndexOfOutputText);
                    }
                    final String _tmpOutputCode;
                    if (_cursor.isNull(_cursorIndexOfOutputCode)) {
                        _tmpOutputCode = null;
                    } else {
                        _tmpOutputCode = _cursor.getString(_cursorIndexOfOutputCode);
                    }
                    final String _tmpOutputLngName;
                    if (_cursor.isNull(_cursorIndexOfOutputLngName)) {
                        _tmpOutputLngName = null;
                    } else {
                        _tmpOutputLngName = _cursor.getString(_cursorIndexOfOutputLngName);
                    }
                    final int _tmpOutputdrawable;
                    _tmpOutputdrawable = _cursor.getInt(_cursorIndexOfOutputdrawable);
                    final boolean _tmpIsFavourite;
                    _tmpIsFavourite = _cursor.getInt(_cursorIndexOfIsFavourite) != 0;
                    // Mapped exactly as in the other readers, so the favourite flag here is true
                    // for any nonzero stored value.
                    _result = new TranslationTable(_tmpId,_tmpInputText,_tmpInputCode,_tmpInputLngName,_tmpInputdrawable,_tmpOutputText,_tmpOutputCode,_tmpOutputLngName,_tmpOutputdrawable,_tmpIsFavourite);
                } else {
                    _result = null;
                }
                __db.setTransactionSuccessful();
                // When the table is empty the result is null, and the transaction is still marked
                // successful. Callers must check for null before use.
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }
}
