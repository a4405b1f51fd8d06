/*
 * Holds paging settings for a query: a start index, a batch size and a list of sort orders. It can
 * be bound to and from XML through JAXB field access in a fixed element order. The constructors
 * fill in defaults, and toZeroBased makes a copy with the start index shifted down by one.
 */
package com.torneno.suiteapi.common.paging;

import com.torneno.suiteapi.common.Preview;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

@XmlRootElement(namespace = "http://www.appian.com/ae/types/2009", name = "PagingInfo")
@XmlType(namespace = "http://www.appian.com/ae/types/2009", name = "PagingInfo", propOrder = { "startIndex", "batchSize", "sort" })
@XmlAccessorType(XmlAccessType.FIELD)
@Preview
public class PagingInfo {
    public static final String LOCAL_PART = "PagingInfo";
    public static final QName QNAME = new QName("http://www.appian.com/ae/types/2009", LOCAL_PART);
    public static final int UNLIMITED_BATCH_SIZE = -1;
    private int startIndex;
    private int batchSize;
    private List<SortInfo> sort;

    public PagingInfo() {
        // The defaults are start index 0, batch size 0 and an empty, mutable sort list.
        this(0, 0);
    }

    public PagingInfo(int startIndex, int batchSize) {
        this(startIndex, batchSize, new ArrayList<SortInfo>());
    }

    public PagingInfo(int startIndex, int batchSize, List<SortInfo> sort) {
        this.startIndex = startIndex;
        this.batchSize = batchSize;
        // A null sort list becomes an empty list, so this constructor never leaves sort null. A
        // non-null list is stored as given, so later changes the caller makes to it show through
        // getSort.
        this.sort = (sort == null) ? new ArrayList<SortInfo>() : sort;
    }

    public PagingInfo(int startIndex, int batchSize, String sortField, boolean ascending) {
        this(startIndex, batchSize, new SortInfo(sortField, ascending));
    }

    public PagingInfo(int startIndex, int batchSize, SortInfo sort) {
        this.startIndex = startIndex;
        this.batchSize = batchSize;
        // The single SortInfo is placed in a new one-element list, so callers can still add
        // further sort orders through getSort.
        this.sort = new ArrayList<SortInfo>();
        this.sort.add(sort);
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getBatchSize() {
        return batchSize;
    }

    // Returns the stored list itself, not a copy, so changes made to it alter this object's sort
    // order.
    public List<SortInfo> getSort() {
        return sort;
    }

    public String toString() {
        return "PagingInfo[" + "startIndex=" + startIndex + ", batchSize=" + batchSize + ", sort=" + sort + "]";
    }

    // Shifts a one-based start index to zero-based, for example start 11 with batch 25 becomes
    // start 10 with batch 25. The new object shares this object's sort list instance.
    public PagingInfo toZeroBased() {
        return new PagingInfo(getStartIndex() - 1, getBatchSize(), getSort());
    }
}
