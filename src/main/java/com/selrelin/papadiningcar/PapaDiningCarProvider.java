/*
 * Empty subclass of MoaiCityDataProvider, so all its behavior comes from the library base class.
 */
package com.selrelin.papadiningcar;

import com.selrelin.moaicitysdk.MoaiCityDataProvider;

public class PapaDiningCarProvider extends MoaiCityDataProvider {

}
