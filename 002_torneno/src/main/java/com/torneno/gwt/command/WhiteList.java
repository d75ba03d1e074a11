package com.torneno.gwt.command;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * This object is a simple structure for catching the different types of objects
 * which can go between the client and the server in GWT
 * It is used by {@link com.torneno.gwt.command.client.services.InvokerRPCService}
 */
public final class WhiteList implements Serializable {

    /**
     * The fields are never read or written; their declared element types are what the GWT compiler
     * sees through the load signature, so each type named here stays serializable.
     */
    private Integer[] integers;

    private Float[] floats;

    private Double[] doubles;

    private Byte[] bytes;

    private Long[] longs;

    private Short[] shorts;

    private Boolean[] booleans;

    private Date[] sqlDates;

    private Time[] sqlTimes;

    private Timestamp[] timestamps;

    private java.util.Date[] utilDates;

    private String[] strings;

    public WhiteList() {
    }
}
