/*
 * Event carrying a province and a city as strings. The constructor rejects null for either, so
 * both getters return non-null values.
 */
package cn.com.nd.mzorkbox.event;

import kotlin.jvm.internal.Intrinsics;

public final class RegionEvent implements AppEvent
{
	private final String city;
	private final String province;

	public RegionEvent(String province, String city) {
		Intrinsics.checkParameterIsNotNull(province, "province");
		Intrinsics.checkParameterIsNotNull(city, "city");

		this.province = province;
		this.city = city;
	}
	public final String getCity()
	{
		return city;
	}
	public final String getProvince()
	{
		return province;
	}
}
