package com.bralazo.lawofattraction.db;

import android.arch.b.b.f_2;

/**
 * Abstract; MyDatabase_Impl supplies the table setup and bookDAO.
 */
public abstract class MyDatabase extends f_2 {

    public abstract BookDAO bookDAO();
}
