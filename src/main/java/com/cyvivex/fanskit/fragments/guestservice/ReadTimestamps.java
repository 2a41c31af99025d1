package com.cyvivex.fanskit.fragments.guestservice;

import java.util.Date;
import java.util.HashMap;

public class ReadTimestamps {

    // region Fields
    private HashMap<Integer, Date> readTimes;
    //endregion

    //region Constructor
    public ReadTimestamps() {
        readTimes = new HashMap<Integer, Date>();
    }
    //endregion

    //region Accessors
    public HashMap<Integer, Date> getReadTimes() {
        return readTimes;
    }
    //endregion
}
