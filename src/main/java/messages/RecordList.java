/*
 * Protobuf-lite message whose parsing constructor reads tags until end of input, filling records
 * with AsyncEvent messages from field 1 and values with int32s from field 5 in either unpacked or
 * packed form. Every other field is kept as raw bytes in unknownFields. Once parsing ends, both
 * lists are read-only. getSerializedSize caches the encoded length and also the packed payload
 * size that writeTo needs, so writeTo calls it before writing. toBuilder and newBuilderForType
 * hand out builders whose lists start empty.
 */
package messages;

import protoio.CodedOutput;
import proto.ProtoTag;
import protolite.CodedInput;
import protolite.ExtensionRegistry;
import protolite.GeneratedMessage;
import protolite.InvalidProtocolBufferException;
import protolite.MessageBuilder;
import protolite.MessageLite;
import protolite.MessageOrBuilder;
import protolite.UnknownFieldSet;
import protolite.UnknownFieldSetBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message with a repeated message field 1 and a packed repeated int32 field 5.
 */
public final class RecordList extends GeneratedMessage
    implements MessageOrBuilder {
  public RecordList(RecordListBuilder builder) {
    super();
    this.unknownFields = builder.unknownFields;
  }
  public RecordList() { this.unknownFields = UnknownFieldSet.EMPTY; }

  public static final RecordList defaultInstance;

  public final UnknownFieldSet unknownFields;
  public RecordList(
      CodedInput input,
      ExtensionRegistry extensionRegistry)
      throws InvalidProtocolBufferException {
    // Both lists start as the shared immutable empty list; a mutable list is allocated only when a
    // field actually appears.
    values = records = Collections.EMPTY_LIST;
    // Bit 1 tracks whether records has its own list, bit 2 whether values does.
    int mutable_bitField0_ = 0;
    UnknownFieldSetBuilder unknownFields =
        new UnknownFieldSetBuilder();
    CodedOutput unknownFieldsCodedOutput =
            CodedOutput.newInstance(
                unknownFields, /*bufferSize=*/1);
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input, which ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unknown tags are copied to the unknown-field output; skipField returning false ends
            // parsing as well.
            if (!input.skipField(tag, unknownFieldsCodedOutput
                                     )) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2): one length-delimited message.
          case 10: {
            if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
              // The first occurrence swaps the immutable empty list for a mutable one, since
              // adding to the empty list would throw.
              records = new ArrayList<>();
              mutable_bitField0_ |= 0x00000001;
            }
            records.add(input.readMessage(
                AsyncEvent.PARSER, extensionRegistry));
            break;
          }
          // Tag 40 is field 5 as a single varint (5 << 3 | 0), the unpacked form.
          case 40: {
            if ((mutable_bitField0_ & 0x00000002) != 0x00000002) {
              values = new ArrayList<Integer>();
              mutable_bitField0_ |= 0x00000002;
            }
            values.add(input.readInt32());
            break;
          }
          // Tag 42 is field 5 with wire type 2 (5 << 3 | 2), a packed run: a byte length followed
          // by consecutive varints.
          case 42: {
            int length = input.readInt32();
            // Confining reads to the declared length makes the loop below stop at the end of the
            // run; popLimit restores the outer limit afterwards.
            int limit = input.pushLimit(length);
            // An empty packed run allocates nothing, so values stays the shared empty list.
            if (((mutable_bitField0_ & 0x00000002) != 0x00000002) && input
                .bytesUntilLimit() > 0) {
              values = new ArrayList<Integer>();
              mutable_bitField0_ |= 0x00000002;
            }
            while (input.bytesUntilLimit() > 0) {
              values.add(input.readInt32());
            }
            input.popLimit(limit);
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so callers can inspect what was read before the
      // failure.
      e.unfinishedMessage = this;
      throw e;
    } catch (IOException e) {
      // Any other I/O error is rethrown as InvalidProtocolBufferException with the same text and
      // the partial message attached.
      InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(
          e.getMessage());
      wrapped.unfinishedMessage = this;
      throw wrapped;
    } finally {
      // Runs on success and failure alike; only lists this constructor allocated are wrapped, the
      // rest are still the immutable empty list.
      if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
        records = Collections.unmodifiableList(records);
      }
      if ((mutable_bitField0_ & 0x00000002) == 0x00000002) {
        values = Collections.unmodifiableList(values);
      }
      // Flushing pushes bytes still held by the output into the builder; a flush failure is
      // ignored, and unknownFields is still built in the inner finally.
      try {
        unknownFieldsCodedOutput.flush();
      } catch (IOException e) {
      } finally {
        this.unknownFields = unknownFields.build();
      }
    }
  }

  // repeated message records = 1;
  public List records;

  // repeated int32 values = 5;
  public List<Integer> values;

  public int memoizedSerializedSize = -1;
  public int packedSize = -1;
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    // No field is required, so the answer is always true; the 1 is cached for later calls.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final MessageBuilder toBuilder() {
    RecordListBuilder builder = new RecordListBuilder();
    // The builder starts with empty lists before mergeFrom copies this message's content in.
    builder.values = builder.records = Collections.EMPTY_LIST;
    builder.mergeFrom(this);
    return builder;
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Returns the cached size; the cache assumes records and values are not replaced after the
    // first call.
    if (size != -1) return size;

    size = 0;
    // computeMessageSize counts the field-1 tag, the length prefix and the message body for each
    // record.
    for (int i = 0; i < records.size(); i++) {
      size += CodedOutput
        .computeMessageSize(1, (MessageLite) records.get(i));
    }
    // dataSize sums the varint size of each value, e.g. values 1 and 300 take 1 and 2 bytes,
    // giving 3.
    int dataSize = 0;
    for (int i = 0; i < values.size(); i++) {
      dataSize += CodedOutput
        .computeInt32SizeNoTag(values.get(i));
    }
    size += dataSize;
    // A non-empty packed run adds one byte for tag 42 plus the varint size of dataSize; for the 3
    // bytes above that adds 2, so field 5 costs 5 bytes in total.
    if (!values.isEmpty()) {
      size += 1;
      size += CodedOutput.computeInt32SizeNoTag(dataSize);
    }
    // Stored for writeTo, which writes it as the packed length prefix.
    packedSize = dataSize;
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return memoizedSerializedSize = size;
  }

  @Override
  public final MessageBuilder newBuilderForType() {
    RecordListBuilder builder = new RecordListBuilder();
    builder.values = builder.records = Collections.EMPTY_LIST;
    return builder;
  }

  @Override
  public final void writeTo(CodedOutput output)
      {
    // Called first so packedSize and the cached size are filled; on a fresh instance packedSize
    // would still be -1.
    getSerializedSize();
    for (int i = 0; i < records.size(); i++) {
      output.writeMessage(1, (MessageLite) records.get(i));
    }
    if (values.size() > 0) {
      // Writes tag 42 and the payload length as raw varints, then the values without tags,
      // matching the packed form the parser reads.
      output.writeUInt32NoTag(42);
      output.writeUInt32NoTag(packedSize);
    }
    for (int i = 0; i < values.size(); i++) {
      output.writeInt32NoTag(values.get(i));
    }
    // Unknown fields go last, after fields 1 and 5.
    output.writeUnknownFields(unknownFields);
  }

  public static final ProtoTag TAG =
      new ProtoTag(28);

  static {
    // The no-argument constructor leaves both lists null, so they are set here; size and write
    // methods call size() on them and would throw on null.
    defaultInstance = new RecordList();
    defaultInstance.records = Collections.EMPTY_LIST;
    defaultInstance.values = Collections.EMPTY_LIST;
  }
}
