package com.lanvevia.data;

/**
 * Stand-in for the larger program's paging object: current page, page size and total.
 *
 */
public class DataPaging {

    private int currentPage;

    private int pageSize;

    private long total;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
