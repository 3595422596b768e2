// Stand-in for the Alibaba mobileim SDK: handle passed to UI customisations (carries nothing here).
package com.alibaba.mobileim.aop;

public class Pointcut {
}
