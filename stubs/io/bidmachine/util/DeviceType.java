// Stand-in for BidMachine's DeviceType: the kinds of device an ad request reports.
package io.bidmachine.util;

public enum DeviceType {
	CTV,
	TABLET,
	PHONE_DEVICE
}
