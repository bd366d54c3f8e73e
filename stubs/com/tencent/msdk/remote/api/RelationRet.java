package com.tencent.msdk.remote.api;

/** Stand-in for MSDK's relation chain result. */
public class RelationRet {
}
