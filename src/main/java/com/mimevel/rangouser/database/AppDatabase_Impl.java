/*
 * Builds the concrete Room database behind AppDatabase. createOpenHelper connects the schema
 * callbacks (create, drop, check) to the SQLite helper that the configuration's factory produces,
 * and an invalidation tracker watches the same four tables. The four DAO getters each create their
 * implementation lazily, once, sharing this database object. clearAllTables empties the four
 * entity tables in one transaction. Table names are repeated in the create, drop, check, tracker
 * and delete steps, so a change to an entity has to be made in each of them.
 */
package com.mimevel.rangouser.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mimevel.rangouser.database.chat.ChatDao;
import com.mimevel.rangouser.database.chat.ChatDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set once, under the lock in its getter. Volatile makes the
   * reference, and the object it points to, visible to threads that read it without locking.
   */
  private volatile ServicDao _servicDao;

  private volatile PropertyDao _propertyDao;

  private volatile JobDao _jobDao;

  private volatile ChatDao _chatDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 3 given here must equal the version in the @Database annotation. The first
    // string after the delegate is compared with the hash stored in room_master_table, so it must
    // stay equal to the literal written in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Servic, Jobs and Property share one layout: an auto-increment integer key ids plus five
        // nullable text columns, with the text id column kept separate from the row key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Servic` (`ids` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `master_cat_id` TEXT, `cat_name` TEXT, `status` TEXT, `date_time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Jobs` (`ids` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `master_cat_id` TEXT, `cat_name` TEXT, `status` TEXT, `date_time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Property` (`ids` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `master_cat_id` TEXT, `cat_name` TEXT, `status` TEXT, `date_time` TEXT)");
        // ChatModel uses id itself as its integer key, unlike the other three tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userName` TEXT, `vendorName` TEXT, `chat` TEXT, `bookingId` TEXT, `mode` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row in room_master_table, so running table creation
        // again overwrites the stored hash instead of failing on a duplicate key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"fabcd224f99acad0ef62d10298e5beb8\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table stays, and its row is
        // overwritten by the next createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `Servic`");
        _db.execSQL("DROP TABLE IF EXISTS `Jobs`");
        _db.execSQL("DROP TABLE IF EXISTS `Property`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatModel`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // A null mCallbacks skips the loop; otherwise each callback gets onCreate in list order,
        // with the same database handle.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before any callback runs, so a callback
        // that queries or observes tables already has an open database with change tracking in
        // place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each block builds the schema the entity expects, reads the actual schema with
        // TableInfo.read, and throws if the two differ. Column arguments are name, type, not-null
        // and primary key position, so ids is the only not-null column and the first key column.
        // For example, a migration that left Servic without date_time yields a five-column
        // TableInfo, equals fails, and opening stops with the Expected and Found dump.
        final HashMap<String, TableInfo.Column> _columnsServic = new HashMap<String, TableInfo.Column>(6);
        _columnsServic.put("ids", new TableInfo.Column("ids", "INTEGER", true, 1));
        _columnsServic.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsServic.put("master_cat_id", new TableInfo.Column("master_cat_id", "TEXT", false, 0));
        _columnsServic.put("cat_name", new TableInfo.Column("cat_name", "TEXT", false, 0));
        _columnsServic.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsServic.put("date_time", new TableInfo.Column("date_time", "TEXT", false, 0));
        // Empty sets mean the expected table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysServic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServic = new TableInfo("Servic", _columnsServic, _foreignKeysServic, _indicesServic);
        final TableInfo _existingServic = TableInfo.read(_db, "Servic");
        if (! _infoServic.equals(_existingServic)) {
          throw new IllegalStateException("Migration didn't properly handle Servic(com.mimevel.rangouser.database.Servic).\n"
                  + " Expected:\n" + _infoServic + "\n"
                  + " Found:\n" + _existingServic);
        }
        final HashMap<String, TableInfo.Column> _columnsJobs = new HashMap<String, TableInfo.Column>(6);
        _columnsJobs.put("ids", new TableInfo.Column("ids", "INTEGER", true, 1));
        _columnsJobs.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsJobs.put("master_cat_id", new TableInfo.Column("master_cat_id", "TEXT", false, 0));
        _columnsJobs.put("cat_name", new TableInfo.Column("cat_name", "TEXT", false, 0));
        _columnsJobs.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsJobs.put("date_time", new TableInfo.Column("date_time", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobs = new TableInfo("Jobs", _columnsJobs, _foreignKeysJobs, _indicesJobs);
        final TableInfo _existingJobs = TableInfo.read(_db, "Jobs");
        if (! _infoJobs.equals(_existingJobs)) {
          throw new IllegalStateException("Migration didn't properly handle Jobs(com.mimevel.rangouser.database.Jobs).\n"
                  + " Expected:\n" + _infoJobs + "\n"
                  + " Found:\n" + _existingJobs);
        }
        final HashMap<String, TableInfo.Column> _columnsProperty = new HashMap<String, TableInfo.Column>(6);
        _columnsProperty.put("ids", new TableInfo.Column("ids", "INTEGER", true, 1));
        _columnsProperty.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsProperty.put("master_cat_id", new TableInfo.Column("master_cat_id", "TEXT", false, 0));
        _columnsProperty.put("cat_name", new TableInfo.Column("cat_name", "TEXT", false, 0));
        _columnsProperty.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsProperty.put("date_time", new TableInfo.Column("date_time", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProperty = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProperty = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProperty = new TableInfo("Property", _columnsProperty, _foreignKeysProperty, _indicesProperty);
        final TableInfo _existingProperty = TableInfo.read(_db, "Property");
        if (! _infoProperty.equals(_existingProperty)) {
          throw new IllegalStateException("Migration didn't properly handle Property(com.mimevel.rangouser.database.Property).\n"
                  + " Expected:\n" + _infoProperty + "\n"
                  + " Found:\n" + _existingProperty);
        }
        // ChatModel is checked the same way, with id as its key column instead of ids.
        final HashMap<String, TableInfo.Column> _columnsChatModel = new HashMap<String, TableInfo.Column>(6);
        _columnsChatModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsChatModel.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        _columnsChatModel.put("vendorName", new TableInfo.Column("vendorName", "TEXT", false, 0));
        _columnsChatModel.put("chat", new TableInfo.Column("chat", "TEXT", false, 0));
        _columnsChatModel.put("bookingId", new TableInfo.Column("bookingId", "TEXT", false, 0));
        _columnsChatModel.put("mode", new TableInfo.Column("mode", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatModel = new TableInfo("ChatModel", _columnsChatModel, _foreignKeysChatModel, _indicesChatModel);
        final TableInfo _existingChatModel = TableInfo.read(_db, "ChatModel");
        if (! _infoChatModel.equals(_existingChatModel)) {
          throw new IllegalStateException("Migration didn't properly handle ChatModel(com.mimevel.rangouser.database.chat.ChatModel).\n"
                  + " Expected:\n" + _infoChatModel + "\n"
                  + " Found:\n" + _existingChatModel);
        }
      }
    }, "fabcd224f99acad0ef62d10298e5beb8", "d7d881aa60adc4627eef82e6c5bb42bb");
    // The helper takes the database name from the configuration and the callback built above, so
    // table creation and schema checks run through it whenever the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Change notices cover only the tables named here, so an observer of a table left out of this
    // list would never hear of its changes.
    return new InvalidationTracker(this, "Servic","Jobs","Property","ChatModel");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row is blocking work, so a call from the main thread is rejected before any
    // database access.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes commit together or not at all: setTransactionSuccessful is reached only
      // if every DELETE succeeds, and endTransaction in finally rolls back otherwise.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Servic`");
      _db.execSQL("DELETE FROM `Jobs`");
      _db.execSQL("DELETE FROM `Property`");
      _db.execSQL("DELETE FROM `ChatModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Even if a delete failed, a full WAL checkpoint then writes pages back to the main file,
      // with its cursor closed at once. VACUUM shrinks the file only when no outer transaction is
      // still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ServicDao servicDao() {
    // Double-checked locking: the unlocked read returns at once when the field is set, and the
    // second null check inside synchronized(this) makes two racing threads create only one
    // ServicDao_Impl.
    if (_servicDao != null) {
      return _servicDao;
    } else {
      synchronized(this) {
        if(_servicDao == null) {
          _servicDao = new ServicDao_Impl(this);
        }
        return _servicDao;
      }
    }
  }

  @Override
  public PropertyDao propertyDao() {
    // Same lazy single-instance pattern as servicDao, for PropertyDao_Impl.
    if (_propertyDao != null) {
      return _propertyDao;
    } else {
      synchronized(this) {
        if(_propertyDao == null) {
          _propertyDao = new PropertyDao_Impl(this);
        }
        return _propertyDao;
      }
    }
  }

  @Override
  public JobDao jobDao() {
    // Same lazy single-instance pattern as servicDao, for JobDao_Impl.
    if (_jobDao != null) {
      return _jobDao;
    } else {
      synchronized(this) {
        if(_jobDao == null) {
          _jobDao = new JobDao_Impl(this);
        }
        return _jobDao;
      }
    }
  }

  @Override
  public ChatDao chatDao() {
    // Same lazy single-instance pattern as servicDao, for ChatDao_Impl.
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }
}
