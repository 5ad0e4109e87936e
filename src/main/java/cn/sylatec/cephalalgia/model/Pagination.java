/*
 * Tracks paging state: total rows, pages, page size and a 1-based current page that nextPage and
 * previousPage move by one.
 */
package cn.sylatec.cephalalgia.model;

import java.io.Serializable;

/**
 * 分页的Model
 * 
 */
public final class Pagination implements Serializable {
	private int rowCount;
	private int pageCount;
	private int pageSize;
	private int currentPage = 1;

	/**
	 * The default starts on page 1 of 1 with 20 rows per page. The three-argument constructor
	 * leaves pageCount at 0 until setPageCount is called.
	 */
	public Pagination() {
		this.pageCount = 1;
		this.pageSize = 20;
		this.rowCount = 0;
		this.currentPage = 1;
	}

	public Pagination(int currentPage, int rowCount, int pageSize) {
		this.pageCount = 0;
		this.currentPage = currentPage;
		this.rowCount = rowCount;
		this.pageSize = pageSize;
	}

	public final int getRowCount() {
		return this.rowCount;
	}

	public final void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	public final int nextPage() {
		// Advances while currentPage <= pageCount, so with 3 pages the value can reach 4.
		if (this.currentPage <= this.pageCount) {
			this.currentPage = (1 + this.currentPage);
		}
		return this.currentPage;
	}

	public final void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public final int previousPage() {
		if (this.currentPage > 0) {
			this.currentPage = (-1 + this.currentPage);
		}
		return this.currentPage;
	}

	public final void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public final int getPageSize() {
		return this.pageSize;
	}

	public final int getCurrentPage() {
		return this.currentPage;
	}
}
