// Stand-in for Crashlytics, which no registry here serves: a kit for Fabric.with that reports nothing.
package com.crashlytics.android

class Crashlytics
