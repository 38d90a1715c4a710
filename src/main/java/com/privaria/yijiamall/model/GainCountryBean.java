package com.privaria.yijiamall.model;

/** Reply of the country lookup by location. */
public class GainCountryBean extends CommonBean {

}
