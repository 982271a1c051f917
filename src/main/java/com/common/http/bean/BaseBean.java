package com.common.http.bean;

import java.io.Serializable;

/**
 * Base of every bean the HTTP layer parses; list rows extend it.
 */
public class BaseBean implements Serializable {
}
