package com.mimevel.rangouser.database;

import java.util.List;

public interface ServicDao {
    void insertall(Servic... servics);


    void nukeTable();

    /**
     * The first argument is the row limit and the second is the row offset.
     */
    List<Servic> loadUserById(int pagenumber, int start);

    int getCount();

    List<Servic> getServic();

}
