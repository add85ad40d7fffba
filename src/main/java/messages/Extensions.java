/*
 * Declares fourteen protobuf-lite extension descriptors as static constants, each adding one extra
 * field to the message type named in its first argument. Message-valued extensions use field 100,
 * or 102 for ProtoTypeTable values, and scalar ones use 101 to 104. newExtension takes the
 * extended type, a default value, a message prototype or null for scalars, then number, field type
 * and Java class; newMessageExtension drops the separate default. Within one extended type every
 * number is distinct, and a new extension must pick an unused one, for example 105 on
 * ProtoInfo.LIST.
 */
package messages;

import messaging.ui.BalanceRepository;
import app.di.ConfirmCoroutine;
import proto.ProtoClassData;
import proto.ProtoEmpty;
import proto.ProtoFieldKind;
import proto.ProtoInfo;
import proto.ProtoTypeTable;
import proto.ProtoValue;

import protolite.ExtensionDescriptor;
import app.conversation.model.FieldType;
import protolite.GeneratedMessage;

/**
 * Extension fields declared on other message types.
 */
public abstract class Extensions {
  /**
   * Extends ProtoFieldKind.ENTRY with a MemberSignature message at 100; the default instance
   * serves both as default value and as message prototype.
   */
  public static final ExtensionDescriptor ext1 =
      GeneratedMessage.newExtension(
          ProtoFieldKind.ENTRY,
          MemberSignature.defaultInstance,
          MemberSignature.defaultInstance,
        /*number=*/ 100,
        FieldType.MESSAGE,
        MemberSignature.class);
  /**
   * Same field number 100 and payload as ext1, but on BalanceRepository.INSTANCE, so the two do
   * not clash.
   */
  public static final ExtensionDescriptor ext2 =
      GeneratedMessage.newExtension(
          BalanceRepository.INSTANCE,
          MemberSignature.defaultInstance,
          MemberSignature.defaultInstance,
        /*number=*/ 100,
        FieldType.MESSAGE,
        MemberSignature.class);
  /**
   * Scalar int32 at 101 on BalanceRepository.INSTANCE defaulting to 0; null fills the prototype
   * slot because the field is not a message.
   */
  public static final ExtensionDescriptor ext3 =
      GeneratedMessage.newExtension(
          BalanceRepository.INSTANCE,
          0,
          null,
        /*number=*/ 101,
        FieldType.INT32,
        Integer.class);
  /**
   * ProtoTypeTable.CURRENT carries a FieldSignature message at 100 here and, in ext5, an int32 at
   * 101.
   */
  public static final ExtensionDescriptor ext4 =
      GeneratedMessage.newExtension(
          ProtoTypeTable.CURRENT,
          FieldSignature.defaultInstance,
          FieldSignature.defaultInstance,
        /*number=*/ 100,
        FieldType.MESSAGE,
        FieldSignature.class);
  public static final ExtensionDescriptor ext5 =
      GeneratedMessage.newExtension(
          ProtoTypeTable.CURRENT,
          0,
          null,
        /*number=*/ 101,
        FieldType.INT32,
        Integer.class);
  /**
   * ProtoClassData.DEFAULT gets a ProtoEmpty message at 100; ext7 adds a bool at 101 that defaults
   * to false.
   */
  public static final ExtensionDescriptor ext6 =
      GeneratedMessage.newMessageExtension(
          ProtoClassData.DEFAULT,
          ProtoEmpty.DEFAULT,
        /*number=*/ 100,
        FieldType.MESSAGE,
        ProtoEmpty.class);
  public static final ExtensionDescriptor ext7 =
      GeneratedMessage.newExtension(
          ProtoClassData.DEFAULT,
          false,
          null,
        /*number=*/ 101,
        FieldType.BOOL,
        Boolean.class);
  /**
   * ProtoEmpty message at 100 on ProtoValue.MESSAGE.
   */
  public static final ExtensionDescriptor ext8 =
      GeneratedMessage.newMessageExtension(
          ProtoValue.MESSAGE,
          ProtoEmpty.DEFAULT,
        /*number=*/ 100,
        FieldType.MESSAGE,
        ProtoEmpty.class);
  /**
   * ProtoInfo.LIST takes four numbers across ext9 to ext12: int32 at 101, 103 and 104, and a
   * ProtoTypeTable message at 102.
   */
  public static final ExtensionDescriptor ext9 =
      GeneratedMessage.newExtension(
          ProtoInfo.LIST,
          0,
          null,
        /*number=*/ 101,
        FieldType.INT32,
        Integer.class);
  public static final ExtensionDescriptor ext10 =
      GeneratedMessage.newMessageExtension(
          ProtoInfo.LIST,
          ProtoTypeTable.CURRENT,
        /*number=*/ 102,
        FieldType.MESSAGE,
        ProtoTypeTable.class);
  public static final ExtensionDescriptor ext11 =
      GeneratedMessage.newExtension(
          ProtoInfo.LIST,
          0,
          null,
        /*number=*/ 103,
        FieldType.INT32,
        Integer.class);
  public static final ExtensionDescriptor ext12 =
      GeneratedMessage.newExtension(
          ProtoInfo.LIST,
          0,
          null,
        /*number=*/ 104,
        FieldType.INT32,
        Integer.class);
  /**
   * ConfirmCoroutine.KEY follows the same layout as ProtoInfo.LIST's first two entries: int32 at
   * 101 and a ProtoTypeTable message at 102.
   */
  public static final ExtensionDescriptor ext13 =
      GeneratedMessage.newExtension(
          ConfirmCoroutine.KEY,
          0,
          null,
        /*number=*/ 101,
        FieldType.INT32,
        Integer.class);
  public static final ExtensionDescriptor ext14 =
      GeneratedMessage.newMessageExtension(
          ConfirmCoroutine.KEY,
          ProtoTypeTable.CURRENT,
        /*number=*/ 102,
        FieldType.MESSAGE,
        ProtoTypeTable.class);
}
