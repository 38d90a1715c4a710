package com.privaria.yijiamall.model;

/** Reply of deleting a search-history entry. */
public class DeleteHistoryBean extends CommonBean {

}
