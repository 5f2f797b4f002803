// Placeholder for the Open Measurement SDK script (omsdk_v1); the SDK itself is not bundled.
