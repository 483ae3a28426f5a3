// Stand-in for the GDT ad SDK: what a reward video can still do.
package com.qq.e.comm.util;

public enum VideoAdValidity {
    VALID, SHOWED, OVERDUE, NONE_CACHE
}
