package com.dranero.android.tapwiser.myAccount.tickets.api;

/**
 * Response model for one ticket; fields are filled by the annotation-driven parser using the JSON
 * names given.
 */
public class TicketHistory {
    @g.d.a.a.h.a(name = "id")
    private int id;

    /**
     * subject is read as an int, not text; a non-numeric JSON value would not map here.
     */
    @g.d.a.a.h.a(name = "subject")
    private int subject;

    @g.d.a.a.h.a(name = "message")
    private String message;

    @g.d.a.a.h.a(name = "status")
    private int status;

    @g.d.a.a.h.a(name = "updated_at")
    private String updatedAt;

    public int getId() {
        return id;
    }

    public int getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public String toString() {
        return "TicketHistory{" +
                "id=" + id +
                ", subject=" + subject +
                ", message='" + message + '\'' +
                ", status=" + status +
                ", updated_at='" + updatedAt + '\'' +
                '}';
    }
}
