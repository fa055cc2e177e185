package com.mimevel.rangouser.database;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

/**
 * The columns that the Servic, Jobs and Property tables share (see AppDatabase_Impl): a searchable
 * category with its server id and name. ids is the local autoincrement key.
 */
public abstract class CatalogueRow {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ids")
    private int ids;

    @ColumnInfo(name = "id")
    private String id;

    @ColumnInfo(name = "master_cat_id")
    private String masterCatId;

    @ColumnInfo(name = "cat_name")
    private String catName;

    @ColumnInfo(name = "status")
    private String status;

    @ColumnInfo(name = "date_time")
    private String dateTime;

    protected CatalogueRow(String id, String masterCatId, String catName, String status, String dateTime) {
        this.id = id;
        this.masterCatId = masterCatId;
        this.catName = catName;
        this.status = status;
        this.dateTime = dateTime;
    }

    public int getIds() {
        return ids;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

    public String getId() {
        return id;
    }

    public String getMasterCatId() {
        return masterCatId;
    }

    public String getCatName() {
        return catName;
    }

    public String getStatus() {
        return status;
    }

    public String getDateTime() {
        return dateTime;
    }
}
