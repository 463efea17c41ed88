/*
 * Empty serializable type that declares no fields, so instances carry no data.
 */
package com.mellevel.bipolite.entity.invoice;

import java.io.Serializable;

public class ExtraMapEntity implements Serializable{
}
