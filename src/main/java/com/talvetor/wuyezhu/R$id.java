/*
 * Declares an empty final class that defines no view id constants.
 */
package com.talvetor.wuyezhu;

public final class R$id {
}
