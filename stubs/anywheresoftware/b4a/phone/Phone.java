// Stand-in for the B4A Phone library: the device's model, maker and product, from android.os.Build.
package anywheresoftware.b4a.phone;

import android.os.Build;

public class Phone {
	public String getModel() {
		return Build.MODEL;
	}
	public String getManufacturer() {
		return Build.MANUFACTURER;
	}
	public String getProduct() {
		return Build.PRODUCT;
	}
}
