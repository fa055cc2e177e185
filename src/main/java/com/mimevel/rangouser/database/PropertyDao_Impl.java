/*
 * Stores Property rows in the Property table and reads them back through Room, implementing
 * PropertyDao. The constructor builds an insertion adapter for an INSERT OR ABORT statement and a
 * shared DELETE statement, both kept for the life of the object. insertall and nukeTable run their
 * writes inside a transaction on db. loadPage, getCount and getProperty each acquire a pooled
 * query, read a Cursor and release both in a finally block. Each row becomes a Property built from
 * the five text columns, with ids set afterwards from the integer column.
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

public final class PropertyDao_Impl implements PropertyDao {
    private final RoomDatabase db;

    /**
     * Reused by every insertall call; it joins the SQL from createQuery with the bind method.
     */
    private final EntityInsertionAdapter insertionAdapterOfProperty;

    /**
     * Compiled DELETE shared across nukeTable calls and returned after each one.
     */
    private final SharedSQLiteStatement preparedStmtOfNukeTable;

    public PropertyDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfProperty = new EntityInsertionAdapter<Property>(db) {
            public String createQuery() {
                // OR ABORT makes a row that breaks a table constraint fail with an exception
                // instead of replacing the stored row; nullif(?, 0) stores an ids of 0 as NULL.
                return "INSERT OR ABORT INTO `Property`(`ids`,`id`,`master_cat_id`,`cat_name`,`status`,`date_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            // Placeholder positions 1 to 6 follow the column list in createQuery. Null text fields
            // go through bindNull; ids is always bound as a long.
            public void bind(SupportSQLiteStatement stmt, Property value) {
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
                String _query = "DELETE FROM Property";
                return _query;
            }
        };
    }

    /**
     * Because of OR ABORT, one conflicting row throws and the whole call rolls back: inserting A,
     * B and C where B conflicts leaves none of the three stored, since setTransactionSuccessful is
     * never reached.
     */
    @Override
    public void insertall(Property... property) {
        db.beginTransaction();
        try {
            insertionAdapterOfProperty.insert(property);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void nukeTable() {
        // Acquired before the transaction and released last in the finally block, so the shared
        // statement is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfNukeTable.acquire();
        db.beginTransaction();
        try {
            // Deletes every row; the returned count is not used.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfNukeTable.release(_stmt);
        }
    }

    @Override
    public List<Property> loadPage(int limit, int offset) {
        // loadPage(10, 0) returns the
        // first ten rows. A negative LIMIT returns all rows. With no ORDER BY, rows come in the
        // order SQLite scans them.
        final String _sql = "SELECT * FROM Property LIMIT ? OFFSET ?";
        // Two placeholders: limit is bound first and offset second, matching their order in the
        // SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        final Cursor _cursor = db.query(_statement);
        try {
            // Each column position is resolved once before the loop; a missing column makes
            // getColumnIndexOrThrow throw IllegalArgumentException.
            final int _cursorIndexOfIds = _cursor.getColumnIndexOrThrow("ids");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMasterCatId = _cursor.getColumnIndexOrThrow("master_cat_id");
            final int _cursorIndexOfCatName = _cursor.getColumnIndexOrThrow("cat_name");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("date_time");
            // Sized to the cursor's row count; an offset past the last row gives an empty list.
            final List<Property> _result = new ArrayList<Property>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Property _item;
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
                // The constructor takes only the five text columns, so ids is read and set
                // separately.
                _item = new Property(_tmpId,_tmpMasterCatId,_tmpCatName,_tmpStatus,_tmpDateTime);
                final int _tmpIds;
                _tmpIds = _cursor.getInt(_cursorIndexOfIds);
                _item.setIds(_tmpIds);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and releases the query on both return and exception.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getCount() {
        // COUNT(ids) leaves out rows whose ids is NULL, so with two rows and one NULL ids it
        // returns 1.
        final String _sql = "SELECT COUNT(ids) FROM Property ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _result;
            // The aggregate always returns one row, 0 for an empty table; the else branch only
            // covers a cursor without rows.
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
     * This maps every row in the table the same way as loadPage.
     */
    @Override
    public List<Property> getProperty() {
        // No WHERE or LIMIT, so every row is read into memory in one list; an empty table gives an
        // empty list.
        final String _sql = "SELECT * FROM Property";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfIds = _cursor.getColumnIndexOrThrow("ids");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMasterCatId = _cursor.getColumnIndexOrThrow("master_cat_id");
            final int _cursorIndexOfCatName = _cursor.getColumnIndexOrThrow("cat_name");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("date_time");
            final List<Property> _result = new ArrayList<Property>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Property _item;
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
                _item = new Property(_tmpId,_tmpMasterCatId,_tmpCatName,_tmpStatus,_tmpDateTime);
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
