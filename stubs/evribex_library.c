/*
 * Stand-in for the evriBex native library (the vest's SDK, which can't be had here). It exports what
 * EvriBexLibrary binds and writes one line a call, appended to the file named by EVRIBEX_LOG, else
 * to standard output. Built by the Maven build into target/native/libnative/evribex_library.so.
 */
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* The effects played and not stopped since; a real vest also ends them when they run out. */
static struct {
    char eventId[64];
    int requestId;
} playing[64];
static int playingCount = 0;

static void logLine(const char *format, ...) {
    const char *path = getenv("EVRIBEX_LOG");
    FILE *out = path != NULL && path[0] != '\0' ? fopen(path, "a") : stdout;
    if (out == NULL) {
        return;
    }
    va_list args;
    va_start(args, format);
    vfprintf(out, format, args);
    va_end(args);
    fputc('\n', out);
    if (out == stdout) {
        fflush(out);
    } else {
        fclose(out);
    }
}

/* The vest's player app accepts a registration whose key and id are not empty. */
int registryAndInit(const char *apiKey, const char *workspaceId, const char *defaultConfig) {
    logLine("registryAndInit apiKey=%s workspaceId=%s", apiKey, workspaceId);
    return apiKey != NULL && apiKey[0] != '\0' && workspaceId != NULL && workspaceId[0] != '\0';
}

void wsClose(void) {
    logLine("wsClose");
}

int stopAll(void) {
    logLine("stopAll");
    playingCount = 0;
    return 1;
}

int stopByEventId(const char *eventId) {
    logLine("stopByEventId eventId=%s", eventId);
    int kept = 0;
    for (int i = 0; i < playingCount; i++) {
        if (strcmp(playing[i].eventId, eventId) != 0) {
            playing[kept++] = playing[i];
        }
    }
    playingCount = kept;
    return 1;
}

int playWithStartTime(const char *eventId, int requestId, int startTime, float intensity, float duration,
                      float angleX, float offsetY) {
    logLine("playWithStartTime eventId=%s requestId=%d startTime=%d intensity=%.2f duration=%.2f angleX=%.1f offsetY=%.2f",
            eventId, requestId, startTime, intensity, duration, angleX, offsetY);
    if (playingCount < 64) {
        snprintf(playing[playingCount].eventId, sizeof playing[playingCount].eventId, "%s", eventId);
        playing[playingCount++].requestId = requestId;
    }
    return requestId;
}

int isPlayingByEventId(const char *eventId) {
    logLine("isPlayingByEventId eventId=%s", eventId);
    for (int i = 0; i < playingCount; i++) {
        if (strcmp(playing[i].eventId, eventId) == 0) {
            return 1;
        }
    }
    return 0;
}

int isPlayingByRequestId(int requestId) {
    logLine("isPlayingByRequestId requestId=%d", requestId);
    for (int i = 0; i < playingCount; i++) {
        if (playing[i].requestId == requestId) {
            return 1;
        }
    }
    return 0;
}

int isPlaying(void) {
    logLine("isPlaying");
    return playingCount > 0;
}
