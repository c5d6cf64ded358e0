package com.dravevel.resource.resource.investigation.web;

/**
 * 网页（extras title、htmlUrl、params），使用 WebViewClientForX5WLY，与 WebActivity2 是同一个页面
 */
public class WebActivity4WLY extends WebActivity2 {
}
