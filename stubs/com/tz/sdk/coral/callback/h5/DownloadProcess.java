// Stand-in for the Coral (tz) ad SDK's DownloadProcess (an ad service, not served here): an app
// download that an H5 ad page asks for.
package com.tz.sdk.coral.callback.h5;

public class DownloadProcess {
}
