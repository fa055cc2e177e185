/*
 * Declares Servic table access: batch insert, clear, paged read, count and full read.
 */
package com.mimevel.rangouser.database;

import java.util.List;

public interface ServicDao {
    void insertall(Servic... servics);


    void nukeTable();

    List<Servic> loadPage(int limit, int offset);

    int getCount();

    List<Servic> getServic();

}
