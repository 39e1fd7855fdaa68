package uk.co.jalnorix.pakwheels;

// Auto generated: do not modify!
public final class Manifest
{
	public static final class permission
	{
		/**
		 * Permission name is prefixed with this package, keeping it app-specific.
		 */
		public static final String C2D_MESSAGE = "uk.co.jalnorix.pakwheels.permission.C2D_MESSAGE";
	}
}
