/*
 * Stores Servic rows in the Servic table and reads them back through Room, implementing ServicDao.
 * Two objects built in the constructor serve the writes: an insertion adapter for an INSERT OR
 * ABORT statement and a shared DELETE statement. insertall and nukeTable wrap their writes in a
 * transaction on db. loadPage, getCount and getServic each acquire a pooled query, iterate a
 * Cursor and release both in a finally block. Each row maps to a Servic built from the five text
 * columns, after which ids is set from the integer column.
 */
package com.mimevel.rangouser.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ServicDao_Impl implements ServicDao {
    private final RoomDatabase db;

    /**
     * Built once and used by every insertall call, combining the createQuery SQL with the bind
     * method.
     */
    private final EntityInsertionAdapter insertionAdapterOfServic;

    /**
     * Reusable compiled DELETE for nukeTable; each call acquires it and releases it afterwards.
     */
    private final SharedSQLiteStatement preparedStmtOfNukeTable;

    public ServicDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfServic = new EntityInsertionAdapter<Servic>(db) {
            public String createQuery() {
                // A row that breaks a table constraint makes OR ABORT throw rather than replace
                // the stored row; nullif(?, 0) turns an ids of 0 into NULL.
                return "INSERT OR ABORT INTO `Servic`(`ids`,`id`,`master_cat_id`,`cat_name`,`status`,`date_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            // Binds in the same order as the column list in createQuery. ids is always bound as a
            // long; each null text field is bound with bindNull.
            public void bind(SupportSQLiteStatement stmt, Servic value) {
                stmt.bindLong(1, value.getIds());

                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }

                if (value.getMasterCatId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMasterCatId());
                }

                if (value.getCatName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCatName());
                }

                if (value.getStatus() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStatus());
                }

                if (value.getDateTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDateTime());
                }
            }
        };
        this.preparedStmtOfNukeTable = new SharedSQLiteStatement(db) {
            public String createQuery() {
                String _query = "DELETE FROM Servic";
                return _query;
            }
        };
    }

    /**
     * One transaction covers all rows: if inserting any row throws, for example on a constraint
     * conflict, endTransaction rolls back every row already inserted by this call.
     */
    @Override
    public void insertall(Servic... servics) {
        db.beginTransaction();
        try {
            insertionAdapterOfServic.insert(servics);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void nukeTable() {
        // Acquired outside the try and released in the finally block after endTransaction, so it
        // is returned even when the delete fails.
        final SupportSQLiteStatement _stmt = preparedStmtOfNukeTable.acquire();
        db.beginTransaction();
        try {
            // Clears the whole table; the returned row count is ignored.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfNukeTable.release(_stmt);
        }
    }

    @Override
    public List<Servic> loadPage(int limit, int offset) {
        // loadPage(5, 15) gives rows 16 to 20. A negative LIMIT means no limit. Without ORDER
        // BY, row order is SQLite's scan order.
        final String _sql = "SELECT * FROM Servic LIMIT ? OFFSET ?";
        // Two placeholders: limit binds to the first, offset to the second, in the order they
        // appear in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        final Cursor _cursor = db.query(_statement);
        try {
            // Positions are resolved once before the loop; a missing column name makes
            // getColumnIndexOrThrow throw IllegalArgumentException.
            final int _cursorIndexOfIds = _cursor.getColumnIndexOrThrow("ids");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMasterCatId = _cursor.getColumnIndexOrThrow("master_cat_id");
            final int _cursorIndexOfCatName = _cursor.getColumnIndexOrThrow("cat_name");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("date_time");
            // Sized from the row count; with an offset beyond the last row the loop never runs and
            // the list stays empty.
            final List<Servic> _result = new ArrayList<Servic>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Servic _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpMasterCatId;
                _tmpMasterCatId = _cursor.getString(_cursorIndexOfMasterCatId);
                final String _tmpCatName;
                _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final String _tmpDateTime;
                _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                // ids is not part of the constructor, so it is read from its column and set
                // afterwards.
                _item = new Servic(_tmpId,_tmpMasterCatId,_tmpCatName,_tmpStatus,_tmpDateTime);
                final int _tmpIds;
                _tmpIds = _cursor.getInt(_cursorIndexOfIds);
                _item.setIds(_tmpIds);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on return and on exception alike, closing the cursor and releasing the query.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getCount() {
        // Rows with a NULL ids are not counted by COUNT(ids); four rows with one NULL ids give 3.
        final String _sql = "SELECT COUNT(ids) FROM Servic ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _result;
            // An aggregate with no GROUP BY returns one row, 0 on an empty table; the else branch
            // covers a cursor with no rows.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * This uses the loadPage mapping for every row, without paging.
     */
    @Override
    public List<Servic> getServic() {
        // No WHERE or LIMIT, so all rows are loaded into one list; an empty table yields an empty
        // list.
        final String _sql = "SELECT * FROM Servic";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfIds = _cursor.getColumnIndexOrThrow("ids");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMasterCatId = _cursor.getColumnIndexOrThrow("master_cat_id");
            final int _cursorIndexOfCatName = _cursor.getColumnIndexOrThrow("cat_name");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("date_time");
            final List<Servic> _result = new ArrayList<Servic>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Servic _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpMasterCatId;
                _tmpMasterCatId = _cursor.getString(_cursorIndexOfMasterCatId);
                final String _tmpCatName;
                _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final String _tmpDateTime;
                _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                _item = new Servic(_tmpId,_tmpMasterCatId,_tmpCatName,_tmpStatus,_tmpDateTime);
                final int _tmpIds;
                _tmpIds = _cursor.getInt(_cursorIndexOfIds);
                _item.setIds(_tmpIds);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
