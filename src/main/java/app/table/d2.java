package app.table;

interface d2 {
}
