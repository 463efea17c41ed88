/*
 * Declares a serializable class with no fields; Jackson skips any unknown JSON properties when
 * binding into it.
 */
package com.mellevel.bipolite.entity.work_bench;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkBenchEntity implements Serializable {
}
