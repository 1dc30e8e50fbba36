/*
 * Lists the start, success and failure states of a data sync.
 */
package com.dorravex.OAConnect.data;

/**
 * 数据同步状态, sent by name
 */
public enum SynchronousDataStateEnum {
    Start,
    Success,
    Fail
}
