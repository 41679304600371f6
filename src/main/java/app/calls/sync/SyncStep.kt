package app.calls.sync
