/*
 * An empty class; the tests pass a new instance to VastOmSession.
 */
package com.draratix.android.sdk.assert_

class ThreadAssert
