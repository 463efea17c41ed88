package com.mellevel.data.entity;

import java.io.Serializable;

/**
 * The attachment inside AttachmentDataEntity: the invoice attachment of the entity package.
 */
public class AttachmentEntity extends com.mellevel.bipolite.entity.invoice.AttachmentEntity implements Serializable {

}
