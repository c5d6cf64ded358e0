package com.dravevel.resource.resource.investigation.newjava;

/**
 * 刷新数据的参数（WorkFragment.refreshData）
 */
public class InfoEntity {
}
