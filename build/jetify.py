#!/usr/bin/env python3
"""Points the class files given on the command line from the pre-AndroidX support library at
AndroidX, the way Android's Jetifier does for dagger-android-support 2.22 in a Gradle build: every
class name in each file's constant pool that starts with a name below is rewritten in place."""
import struct, sys

NAMES = [(b"android/support/v4/app/", b"androidx/fragment/app/"),
         (b"android/support/v7/app/", b"androidx/appcompat/app/"),
         (b"android/support/annotation/", b"androidx/annotation/")]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, i, index = bytearray(data[:10]), 10, 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = bytes(data[i + 3:i + 3 + length])
            for old, new in NAMES:
                text = text.replace(old, new)
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            i += 3 + length
        else:
            out += data[i:i + 1 + SIZES[tag]]
            i += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


for path in sys.argv[1:]:
    with open(path, "rb") as f:
        data = f.read()
    with open(path, "wb") as f:
        f.write(jetify(data))
