package com.melsalio;

public final class BuildConfig {}
