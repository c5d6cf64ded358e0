package com.dravevel.resource.resource.investigation.web;

/**
 * 网页（extras title、htmlUrl、params），与 WebActivity2 是同一个页面
 */
public class WebActivity extends WebActivity2 {
}
