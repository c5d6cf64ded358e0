package com.dravevel.resource.resource.investigation.web;

/**
 * 工作台菜单打开的网页（extras title、htmlUrl、params），与 WebActivity4 是同一个页面
 */
public class WebActivity3 extends WebActivity4 {
}
