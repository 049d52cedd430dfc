// Stand-in for OkGo (com.lzy.net:okgo:3.0.4), which no registry serves here: bytes done and the total
// (-1 when the server does not say).
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
}
