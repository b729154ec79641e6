package i8;

import a2.k_2;
import a2.m_2;
import a2.o_2;

import android.database.Cursor;

import c2.b_2;

import com.brilerel.languages.database.entity.TranslationTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for TranslationTable. Each operation carries its SQL text, and parameter positions
 * and columns are mapped by hand, so the SQL and the bind or read code must change together.
 */
public final class TranslationDaoImpl implements TranslationDao {
    public final k_2 __db;
    public final a2.g_2<TranslationTable> __insertionAdapterOfTranslationTable;
    public final a2.f_2<TranslationTable> __deletionAdapterOfTranslationTable;
    public final o_2 __preparedStmtOfDeleteAll;
    public final o_2 __preparedStmtOfUpdateFavourite;

    /**
     * All four statements are built against the same __db passed in here. Their SQL text is fixed,
     * and only the bound values change from call to call.
     */
    public TranslationDaoImpl(k_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfTranslationTable = new a2.g_2<TranslationTable>(__db) {
            @Override
            public String c() {
                // The id goes through nullif(?, 0), so an id of 0 becomes NULL and SQLite assigns
                // a fresh rowid. Any other id is used as given. With OR REPLACE, inserting id 7
                // when row 7 exists overwrites every column of that row, isFavourite included,
                // instead of failing.
                return "INSERT OR REPLACE INTO `TranslationTable` (`id`,`inputText`,`inputCode`,`inputLngName`,`inputdrawable`,`outputText`,`outputCode`,`outputLngName`,`outputdrawable`,`isFavourite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(e2.e_2 statement, TranslationTable value) {
                // Bind positions 1 to 10 follow the column list in the INSERT text. Reordering
                // either one without the other writes values into the wrong columns.
                statement.x(1, value.getId() );
                if (value.getInputText() == null) {
                    statement.O(2);
                } else {
                    statement.w(2, value.getInputText());
                }
                if (value.getInputCode() == null) {
                    statement.O(3);
                } else {
                    statement.w(3, value.getInputCode());
                }
                if (value.getInputLngName() == null) {
                    statement.O(4);
                } else {
                    statement.w(4, value.getInputLngName());
                }
                statement.x(5, value.getInputdrawable() );
                if (value.getOutputText() == null) {
                    statement.O(6);
                } else {
                    statement.w(6, value.getOutputText());
                }
                if (value.getOutputCode() == null) {
                    statement.O(7);
                } else {
                    statement.w(7, value.getOutputCode());
                }
                if (value.getOutputLngName() == null) {
                    statement.O(8);
                } else {
                    statement.w(8, value.getOutputLngName());
                }
                statement.x(9, value.getOutputdrawable() );
                // The flag is stored as exactly 1 or 0. getFavourites filters on isFavourite=1, so
                // any other nonzero value written here would read back as favourite but never be
                // listed.
                final int _tmp = value.isFavourite() ? 1 : 0;
                statement.x(10, _tmp);
            }
        };
        this.__deletionAdapterOfTranslationTable = new a2.f_2<TranslationTable>(__db) {
            @Override
            public String c() {
                // Only the id is bound, so the other fields of the passed object play no part. An
                // object whose id matches no row deletes nothing.
                return "DELETE FROM `TranslationTable` WHERE `id` = ?";
            }

            @Override
            public void e(e2.e_2 statement, TranslationTable value) {
                statement.x(1, value.getId() );
            }
        };
        this.__preparedStmtOfDeleteAll = new o_2(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM TranslationTable";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFavourite = new o_2(__db) {
            @Override
            public String c() {
                // isFavourite is bound at position 1 and id at position 2, in the order of the
                // placeholders here. An id with no row changes nothing in the table.
                final String _query = "UPDATE TranslationTable SET isFavourite= ? WHERE id = ? ";
                return _query;
            }
        };
    }

    @Override
    public void insert(TranslationTable data) {
        __db.b();
        __db.a();
        __db.i();
        try {
            __insertionAdapterOfTranslationTable.f(data);
            __db.m();
        } finally {
            __db.j();
        }
    }

    @Override
    public void delete(TranslationTable data) {
        __db.b();
        __db.a();
        __db.i();
        try {
            __deletionAdapterOfTranslationTable.f(data);
            __db.m();
        } finally {
            __db.j();
        }
    }

    @Override
    public void deleteAll() {
        __db.b();
        final e2.e_2 _stmt = __preparedStmtOfDeleteAll.a();
        __db.a();
        __db.i();
        try {
            _stmt.D();
            __db.m();
        } catch (Throwable _error) {
            __db.j();
            __preparedStmtOfDeleteAll.d(_stmt);
            throw _error;
        }
        __db.j();
        // hand the shared statement back so it can be reused
        __preparedStmtOfDeleteAll.d(_stmt);
    }

    @Override
    public List<TranslationTable> getAll() {
        // Rows come back by id, highest first. An empty table gives an empty list, never null.
        final String _sql = "SELECT * FROM TranslationTable order by id DESC ";
        final m_2 _statement = m_2.a(_sql, 0);
        __db.b();
        __db.a();
        __db.i();
        try {
            final Cursor _cursor = c2.c_2.a(__db, _statement, false, null);
            try {
                // Each column index is fetched once, by column name, before the loop. The row
                // mapping therefore does not depend on the column order that SELECT * returns.
                final int _cursorIndexOfId = b_2.a(_cursor, "id");
                final int _cursorIndexOfInputText = b_2.a(_cursor, "inputText");
                final int _cursorIndexOfInputCode = b_2.a(_cursor, "inputCode");
                final int _cursorIndexOfInputLngName = b_2.a(_cursor, "inputLngName");
                final int _cursorIndexOfInputdrawable = b_2.a(_cursor, "inputdrawable");
                final int _cursorIndexOfOutputText = b_2.a(_cursor, "outputText");
                final int _cursorIndexOfOutputCode = b_2.a(_cursor, "outputCode");
                final int _cursorIndexOfOutputLngName = b_2.a(_cursor, "outputLngName");
                final int _cursorIndexOfOutputdrawable = b_2.a(_cursor, "outputdrawable");
                final int _cursorIndexOfIsFavourite = b_2.a(_cursor, "isFavourite");
                // The list is sized from the row count up front. String columns go through isNull,
                // so a stored NULL stays null. The int columns are read directly, so a NULL there
                // reads as 0.
                final List<TranslationTable> _result = new ArrayList<TranslationTable>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final TranslationTable _item;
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
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
                    // Any nonzero stored value counts as favourite, not only 1.
                    _tmpIsFavourite = _tmp != 0;
                    _item = new TranslationTable(_tmpId,_tmpInputText,_tmpInputCode,_tmpInputLngName,_tmpInputdrawable,_tmpOutputText,_tmpOutputCode,_tmpOutputLngName,_tmpOutputdrawable,_tmpIsFavourite);
                    _result.add(_item);
                }
                __db.m();
                return _result;
            } finally {
                // Runs on every exit, including a throw while mapping a row, so the cursor is
                // closed and p is called on the statement either way.
                _cursor.close();
                _statement.p();
            }
        } finally {
            __db.j();
        }
    }

    @Override
    public List<TranslationTable> getFavourites() {
        // Only rows whose flag equals 1 match, while the readers treat any nonzero value as true.
        // The two agree only because every write in this class stores 0 or 1.
        final String _sql = "SELECT * FROM TranslationTable Where isFavourite=1 order by id DESC ";
        final m_2 _statement = m_2.a(_sql, 0);
        __db.b();
        __db.a();
        __db.i();
        try {
            final Cursor _cursor = c2.c_2.a(__db, _statement, false, null);
            try {
                final int _cursorIndexOfId = b_2.a(_cursor, "id");
                final int _cursorIndexOfInputText = b_2.a(_cursor, "inputText");
                final int _cursorIndexOfInputCode = b_2.a(_cursor, "inputCode");
                final int _cursorIndexOfInputLngName = b_2.a(_cursor, "inputLngName");
                final int _cursorIndexOfInputdrawable = b_2.a(_cursor, "inputdrawable");
                final int _cursorIndexOfOutputText = b_2.a(_cursor, "outputText");
                final int _cursorIndexOfOutputCode = b_2.a(_cursor, "outputCode");
                final int _cursorIndexOfOutputLngName = b_2.a(_cursor, "outputLngName");
                final int _cursorIndexOfOutputdrawable = b_2.a(_cursor, "outputdrawable");
                final int _cursorIndexOfIsFavourite = b_2.a(_cursor, "isFavourite");
                final List<TranslationTable> _result = new ArrayList<TranslationTable>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final TranslationTable _item;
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
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
                    _tmpIsFavourite = _tmp != 0;
                    _item = new TranslationTable(_tmpId,_tmpInputText,_tmpInputCode,_tmpInputLngName,_tmpInputdrawable,_tmpOutputText,_tmpOutputCode,_tmpOutputLngName,_tmpOutputdrawable,_tmpIsFavourite);
                    _result.add(_item);
                }
                __db.m();
                return _result;
            } finally {
                _cursor.close();
                _statement.p();
            }
        } finally {
            __db.j();
        }
    }

    @Override
    public TranslationTable findByInputAndOutput(String inputText, String inputCode, String outputText,
            String outputCode) {
        // SQL equality never matches NULL, so passing null for any of the four arguments finds
        // nothing and the method returns null. With limit 1 and no order, if several rows share
        // the same four values, which one comes back is not fixed.
        final String _sql = "SELECT * FROM TranslationTable where inputText=? and inputCode=? and outputText=? and outputCode=? limit 1";
        final int _argCount = 4;
        final m_2 _statement = m_2.a(_sql, _argCount);
        int _argIndex = 1;
        if (inputText == null) {
            _statement.O(_argIndex);
        } else {
            _statement.w(_argIndex, inputText);
        }
        _argIndex = 2;
        if (inputCode == null) {
            _statement.O(_argIndex);
        } else {
            _statement.w(_argIndex, inputCode);
        }
        _argIndex = 3;
        if (outputText == null) {
            _statement.O(_argIndex);
        } else {
            _statement.w(_argIndex, outputText);
        }
        _argIndex = 4;
        if (outputCode == null) {
            _statement.O(_argIndex);
        } else {
            _statement.w(_argIndex, outputCode);
        }
        __db.b();
        __db.a();
        __db.i();
        try {
            final Cursor _cursor = c2.c_2.a(__db, _statement, false, null);
            try {
                final int _cursorIndexOfId = b_2.a(_cursor, "id");
                final int _cursorIndexOfInputText = b_2.a(_cursor, "inputText");
                final int _cursorIndexOfInputCode = b_2.a(_cursor, "inputCode");
                final int _cursorIndexOfInputLngName = b_2.a(_cursor, "inputLngName");
                final int _cursorIndexOfInputdrawable = b_2.a(_cursor, "inputdrawable");
                final int _cursorIndexOfOutputText = b_2.a(_cursor, "outputText");
                final int _cursorIndexOfOutputCode = b_2.a(_cursor, "outputCode");
                final int _cursorIndexOfOutputLngName = b_2.a(_cursor, "outputLngName");
                final int _cursorIndexOfOutputdrawable = b_2.a(_cursor, "outputdrawable");
                final int _cursorIndexOfIsFavourite = b_2.a(_cursor, "isFavourite");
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
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
                    _tmpIsFavourite = _tmp != 0;
                    _result = new TranslationTable(_tmpId,_tmpInputText,_tmpInputCode,_tmpInputLngName,_tmpInputdrawable,_tmpOutputText,_tmpOutputCode,_tmpOutputLngName,_tmpOutputdrawable,_tmpIsFavourite);
                } else {
                    _result = null;
                }
                __db.m();
                return _result;
            } finally {
                _cursor.close();
                _statement.p();
            }
        } finally {
            __db.j();
        }
    }

    @Override
    public int updateFavourite(int id, boolean isFavourite) {
        __db.b();
        final e2.e_2 _stmt = __preparedStmtOfUpdateFavourite.a();
        int _argIndex = 1;
        // Bound as 1 or 0, the same values insert writes, so the isFavourite=1 filter in
        // getFavourites still matches.
        final int _tmp = isFavourite ? 1 : 0;
        _stmt.x(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.x(_argIndex, id);
        __db.a();
        __db.i();
        try {
            final int _result = _stmt.D();
            __db.m();
            return _result;
        } finally {
            __db.j();
            // hand the shared statement back so it can be reused
            __preparedStmtOfUpdateFavourite.d(_stmt);
        }
    }

    @Override
    public TranslationTable getLastTranslation() {
        // Same order as getAll, cut to the single highest id. An empty table returns null.
        final String _sql = "SELECT * from TranslationTable order by id DESC limit 1";
        final m_2 _statement = m_2.a(_sql, 0);
        __db.b();
        __db.a();
        __db.i();
        try {
            final Cursor _cursor = c2.c_2.a(__db, _statement, false, null);
            try {
                final int _cursorIndexOfId = b_2.a(_cursor, "id");
                final int _cursorIndexOfInputText = b_2.a(_cursor, "inputText");
                final int _cursorIndexOfInputCode = b_2.a(_cursor, "inputCode");
                final int _cursorIndexOfInputLngName = b_2.a(_cursor, "inputLngName");
                final int _cursorIndexOfInputdrawable = b_2.a(_cursor, "inputdrawable");
                final int _cursorIndexOfOutputText = b_2.a(_cursor, "outputText");
                final int _cursorIndexOfOutputCode = b_2.a(_cursor, "outputCode");
                final int _cursorIndexOfOutputLngName = b_2.a(_cursor, "outputLngName");
                final int _cursorIndexOfOutputdrawable = b_2.a(_cursor, "outputdrawable");
                final int _cursorIndexOfIsFavourite = b_2.a(_cursor, "isFavourite");
                final TranslationTable _result;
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
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
                    _tmpIsFavourite = _tmp != 0;
                    _result = new TranslationTable(_tmpId,_tmpInputText,_tmpInputCode,_tmpInputLngName,_tmpInputdrawable,_tmpOutputText,_tmpOutputCode,_tmpOutputLngName,_tmpOutputdrawable,_tmpIsFavourite);
                } else {
                    _result = null;
                }
                __db.m();
                return _result;
            } finally {
                _cursor.close();
                _statement.p();
            }
        } finally {
            __db.j();
        }
    }
}
