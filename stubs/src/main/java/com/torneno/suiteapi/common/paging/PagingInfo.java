package com.torneno.suiteapi.common.paging;

import javax.xml.namespace.QName;

/*
 * Stand-in for the platform's paging argument (backend API): which rows of a result to return,
 * from startIndex (0 is the first row), at most batchSize rows (-1: all).
 */
public class PagingInfo {

    /** Qualified name of the PagingInfo data type (com/torneno/type/model/datatypes.properties). */
    public static final QName QNAME = new QName("http://www.talsatra.com/ae/types/2009", "PagingInfo");

    private final int startIndex;
    private final int batchSize;

    public PagingInfo(int startIndex, int batchSize) {
        this.startIndex = startIndex;
        this.batchSize = batchSize;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getBatchSize() {
        return batchSize;
    }
}
