/*
 * Stores Jobs rows in the Jobs table and reads them back through Room, implementing JobDao. The
 * constructor builds two reusable write objects: an insertion adapter that binds each entity to an
 * INSERT OR REPLACE statement, and a shared DELETE statement. insertall and nukeTable run their
 * writes inside a transaction on db. loadByStatus, getCount and getJobs each acquire a pooled
 * query, walk a Cursor and release both in a finally block. Each row becomes a Jobs built from the
 * five text columns, with ids set afterwards from the integer column.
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

public final class JobDao_Impl implements JobDao {
    /**
     * Database that every query and statement below runs on; insertall and nukeTable also open
     * their transactions on it.
     */
    private final RoomDatabase db;

    /**
     * Created once and reused by every insertall call; it pairs the SQL from createQuery with the
     * bind method.
     */
    private final EntityInsertionAdapter insertionAdapterOfJobs;

    /**
     * Compiled DELETE kept for reuse across nukeTable calls; each use is bracketed by acquire and
     * release.
     */
    private final SharedSQLiteStatement preparedStmtOfNukeTable;

    public JobDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfJobs = new EntityInsertionAdapter<Jobs>(db) {
            public String createQuery() {
                // nullif stores an ids of 0 as NULL; any other ids value is inserted as given. OR
                // REPLACE makes a row with an existing ids replace the old one, as JobDao declares.
                return "INSERT OR REPLACE INTO `Jobs`(`ids`,`id`,`master_cat_id`,`cat_name`,`status`,`date_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            // Binds one entity to the six placeholders in the same order as the column list in
            // createQuery, so reordering one means reordering the other. ids always goes in as a
            // long; each text field that is null is bound with bindNull instead of bindString.
            public void bind(SupportSQLiteStatement stmt, Jobs value) {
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
                String _query = "DELETE FROM Jobs";
                return _query;
            }
        };
    }

    /**
     * Inserts all given rows in one transaction: if any insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back the rows already written in this call. An empty
     * argument commits an empty transaction and changes nothing.
     */
    @Override
    public void insertall(Jobs... jobs) {
        db.beginTransaction();
        try {
            insertionAdapterOfJobs.insert(jobs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void nukeTable() {
        // Acquired before the transaction and released in the finally block after endTransaction,
        // so the shared statement goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfNukeTable.acquire();
        db.beginTransaction();
        try {
            // Removes every row; the affected-row count it returns is discarded.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfNukeTable.release(_stmt);
        }
    }

    @Override
    public List<Jobs> loadByStatus(int status, int limit) {
        // SQLite treats a negative LIMIT as no limit. With no ORDER BY, rows come
        // in SQLite's scan order.
        final String _sql = "SELECT * FROM Jobs WHERE status=? LIMIT ?";
        // The 2 is the number of placeholders; status fills the first and limit the second.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, status);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        final Cursor _cursor = db.query(_statement);
        try {
            // Column positions are looked up once, before the loop; getColumnIndexOrThrow throws
            // IllegalArgumentException if the result has no column of that name.
            final int _cursorIndexOfIds = _cursor.getColumnIndexOrThrow("ids");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMasterCatId = _cursor.getColumnIndexOrThrow("master_cat_id");
            final int _cursorIndexOfCatName = _cursor.getColumnIndexOrThrow("cat_name");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("date_time");
            final List<Jobs> _result = new ArrayList<Jobs>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Jobs _item;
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
                // ids is not a constructor argument, so it is set after construction from its own
                // column.
                _item = new Jobs(_tmpId,_tmpMasterCatId,_tmpCatName,_tmpStatus,_tmpDateTime);
                final int _tmpIds;
                _tmpIds = _cursor.getInt(_cursorIndexOfIds);
                _item.setIds(_tmpIds);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both return and exception, so the cursor is always closed and the query
            // object is released for reuse.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getCount() {
        // COUNT(ids) skips rows whose ids is NULL; three rows with one NULL ids give 2, so the
        // result can be smaller than getJobs().size().
        final String _sql = "SELECT COUNT(ids) FROM Jobs ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _result;
            // An aggregate query with no GROUP BY yields one row even on an empty table, where the
            // count is 0; the else branch covers a cursor with no rows.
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
     * This uses the same row mapping as loadByStatus, but over every row in the table.
     */
    @Override
    public List<Jobs> getJobs() {
        // With no WHERE or LIMIT the whole table is loaded into memory at once; an empty table
        // gives an empty list.
        final String _sql = "SELECT * FROM Jobs";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfIds = _cursor.getColumnIndexOrThrow("ids");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMasterCatId = _cursor.getColumnIndexOrThrow("master_cat_id");
            final int _cursorIndexOfCatName = _cursor.getColumnIndexOrThrow("cat_name");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("date_time");
            final List<Jobs> _result = new ArrayList<Jobs>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Jobs _item;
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
                _item = new Jobs(_tmpId,_tmpMasterCatId,_tmpCatName,_tmpStatus,_tmpDateTime);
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
